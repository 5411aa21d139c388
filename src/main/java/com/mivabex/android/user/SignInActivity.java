/*
 * Drives sign-in: the landing choice puts the form in sign-in or register mode, signIn validates
 * the fields and calls SLService, and the UserViewModel callbacks carry on the chain. A successful
 * registration turns register off and runs signIn again, so the new account signs in with the same
 * email and password. A successful sign-in stores the tokens in User and ApiAuth, initialises the
 * user manager and requests entitlements; only successful entitlements save the user and close the
 * screen. Validation and callback failures all end in a snackbar. signOut is static and clears the
 * local user before the server-side sign-out runs in a coroutine.
 */
package com.mivabex.android.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mivabex.android.R;
import com.mivabex.android.databinding.ActivitySignInBinding;
import com.mivabex.android.databinding.ContentLandingBinding;
import com.mivabex.android.databinding.ContentSignInBinding;
import com.mivabex.android.singletons.StringUtility;
import com.solvenex.wavetrakapi.models.ApiAuth;
import com.solvenex.wavetrakservices.core.coreinterfaces.UserManagerInterface;
import com.solvenex.wavetrakservices.core.dagger.CoreComponent;
import com.solvenex.wavetrakservices.core.dagger.CoreComponentProvider;
import com.telvavel.android.Models.AuthorizationModel.AuthorizationResponse;
import com.telvavel.android.Models.ErrorModel.GenericErrorResponse;
import com.telvavel.android.Models.SubscriptionModel.EntitlementsResponse;
import com.telvavel.android.Models.UserModel.ForgotPasswordResponse;
import com.telvavel.android.Singletons.APIConst;
import com.telvavel.android.Singletons.SLService;
import com.telvavel.android.Singletons.Utility;
import com.telvavel.android.ViewModels.UserViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The landing (register or sign in) and the sign-in form, which also registers a new account (then
 * signs in with it) and sends a forgotten password's reset email. The account signs in through the
 * telvavel client; the token and entitlements go to User, and the tokens also to the Dagger graph's
 * ApiAuth, whose TokenNegotiator renews them on a 401. The client's callbacks come on the main
 * thread on a device and on OkHttp's threads elsewhere (e.g. under Robolectric), so the screen is
 * updated through runOnUiThread.
 */
public class SignInActivity extends AppCompatActivity implements UserViewModel.AuthCallback, UserViewModel.EntitlementsCallback,
        UserViewModel.CreateCallback, UserViewModel.ForgotPasswordCallback {

    private ContentLandingBinding landing;
    private ContentSignInBinding signIn;
    /** The form registers a new account rather than signing in. */
    private boolean register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.text_sign_in);

        ActivitySignInBinding binding = ActivitySignInBinding.inflate(getLayoutInflater());
        // Both contents are attached to the same root; which one shows depends only on their
        // visibility.
        signIn = ContentSignInBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        landing = ContentLandingBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        setContentView(binding.getRoot());

        // The landing shows first; either landing button hides it and shows the form.
        signIn.getRoot().setVisibility(View.GONE);
        landing.btnSignIn.setOnClickListener(v -> {
            landing.getRoot().setVisibility(View.GONE);
            signIn.getRoot().setVisibility(View.VISIBLE);
        });
        // Register mode relabels the form, hides the forgot-password link, and shows the check
        // button and promo text.
        landing.btnRegister.setOnClickListener(v -> {
            register = true;
            setTitle(R.string.register_title);
            signIn.tvTitle.setText(R.string.register_title);
            signIn.btnSignInAction.setText(R.string.register_title);
            signIn.tvForgotPassword.setVisibility(View.GONE);
            signIn.checkButton.setVisibility(View.VISIBLE);
            signIn.promoText.setVisibility(View.VISIBLE);
            landing.getRoot().setVisibility(View.GONE);
            signIn.getRoot().setVisibility(View.VISIBLE);
        });
        // The check button toggles its selected state, which registerUser receives.
        signIn.checkButton.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        signIn.ivClose.setOnClickListener(v -> finish());
        signIn.btnSignInAction.setOnClickListener(v -> signIn());
        signIn.tvForgotPassword.setOnClickListener(v -> forgotPassword());
    }

    private void signIn() {
        // The email is trimmed but the password is not, so spaces in a password are kept.
        String email = String.valueOf(signIn.etEmail.getText()).trim();
        String password = String.valueOf(signIn.etPassword.getText());
        if (!StringUtility.validateEmail(email)) {
            showError(getString(R.string.sign_in_invalid_email));
        } else if (register && !StringUtility.validatePassword(password, APIConst.REGISTER)) {
            showError(getString(R.string.register_invalid_password));
        } else if (!StringUtility.validatePassword(password, APIConst.SIGN_IN)) {
            showError(getString(R.string.sign_in_invalid_password));
        } else if (register) {
            // The form has no name fields.
            SLService.get().registerUser(email, password, "", "", signIn.checkButton.isSelected(), UserViewModel.registerCallback(this));
        } else {
            SLService.get().requestAuthToken(email, password, null, false, UserViewModel.authCallback(this));
        }
    }

    private void forgotPassword() {
        String email = String.valueOf(signIn.etEmail.getText()).trim();
        if (!StringUtility.validateEmail(email)) {
            showError(getString(R.string.sign_in_invalid_email));
        } else {
            SLService.get().requestForgottenPassword(email, UserViewModel.forgotPasswordCallback(this));
        }
    }

    @Override
    public void onCreateSucceeded(com.telvavel.android.Models.UserModel.User user) {
        // The account exists now: the form signs in with it.
        runOnUiThread(() -> {
            // Clearing register first makes the repeated signIn take the requestAuthToken branch
            // instead of registering again.
            register = false;
            signIn();
        });
    }

    @Override
    public void onCreateFailed(GenericErrorResponse error) {
        runOnUiThread(() -> showError(error));
    }

    @Override
    public void onForgotPasswordSucceeded(ForgotPasswordResponse response) {
        runOnUiThread(() -> signIn.tvEmailSent.setVisibility(View.VISIBLE));
    }

    @Override
    public void onForgotPasswordFailed(GenericErrorResponse error) {
        runOnUiThread(() -> showError(error));
    }

    @Override
    public void onAuthSucceeded(AuthorizationResponse authorization) {
        // This runs on the callback's thread without runOnUiThread because it touches no views,
        // only User, ApiAuth and the next request.
        User.get().setAuthorization(authorization);
        CoreComponent graph = ((CoreComponentProvider) getApplication()).getAppComponent();
        ApiAuth apiAuth = (ApiAuth) graph.apiAuth();
        apiAuth.setAccessToken(authorization.getAccessToken());
        apiAuth.setRefreshToken(authorization.getRefreshToken());
        // The tokens are written to storage, so the ApiAuth copy outlives this screen.
        apiAuth.writeToStorage(this);
        graph.userManager().initialise();
        // The entitlements are requested with the new access token; the screen stays open until
        // that call answers.
        SLService.get().requestEntitlements(authorization.getAccessToken(), UserViewModel.entitlementsCallback(this));
    }

    @Override
    public void onAuthFailed(GenericErrorResponse error) {
        runOnUiThread(() -> showError(error));
    }

    @Override
    public void onEntitlementsSucceeded(EntitlementsResponse entitlementsResponse) {
        // The user is saved only after the entitlements arrive, so the saved copy holds both the
        // authorization and the premium state.
        User.get().setEntitlements(entitlementsResponse);
        User.get().saveUser(this);
        runOnUiThread(() -> {
            Utility.displayToast(this, getString(R.string.sign_in_succeeded));
            finish();
        });
    }

    @Override
    public void onEntitlementsFailed(GenericErrorResponse error) {
        runOnUiThread(() -> showError(error));
    }

    private void showError(GenericErrorResponse error) {
        // The message is the error's message, else its error description; a null error, or one
        // with neither, falls back to sign_in_failed.
        String message = error == null ? null : error.getMessage() != null ? error.getMessage() : error.getErrorDescription();
        showError(message != null ? message : getString(R.string.sign_in_failed));
    }

    private void showError(String message) {
        StringUtility.displayGenericSnackbar(this, getString(R.string.sign_in_dismiss), message);
    }

    /**
     * Signs the user out: the local user at once, then the account through UserManager, which
     * clears its own auth and entitlements even when the server call fails.
     */
    public static void signOut(Context context) {
        // The application context is used throughout, both for the preferences and as the
        // CoreComponentProvider, and the coroutine keeps only it, not the calling screen.
        Context app = context.getApplicationContext();
        // The local user is cleared and saved first, so isAccountTypePremium turns false at once,
        // before the server call.
        User.get().setAuthorization(null);
        User.get().setEntitlements(null);
        User.get().saveUser(app);
        UserManagerInterface userManager = ((CoreComponentProvider) app).getAppComponent().userManager();
        // The suspend signOut runs on MainScope and is not awaited, so the toast below shows
        // before it completes.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> userManager.signOut(app, continuation));
        Utility.displayToast(app, app.getString(R.string.sign_out_done));
    }
}
