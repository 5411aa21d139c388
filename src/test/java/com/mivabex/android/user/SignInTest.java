package com.mivabex.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mivabex.android.TestSupport;
import com.mivabex.android.environment.CurrentEnvironment;
import com.solvenex.wavetrakapi.models.ApiAuth;
import com.solvenex.wavetrakservices.core.dagger.CoreComponent;
import com.solvenex.wavetrakservices.core.dagger.CoreComponentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void signedOut() {
        User.get().setAuthorization(null);
        User.get().setEntitlements(null);
    }

    private static SignInActivity signIn(String email, String password) throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(com.mivabex.android.R.id.btnSignIn).performClick();
        ((TextView) activity.findViewById(com.mivabex.android.R.id.etEmail)).setText(email);
        ((TextView) activity.findViewById(com.mivabex.android.R.id.etPassword)).setText(password);
        activity.findViewById(com.mivabex.android.R.id.btnSignInAction).performClick();
        TestSupport.settle();
        return activity;
    }

    private static CoreComponent graph() {
        return ((CoreComponentProvider) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    private static String snackbar(SignInActivity activity) {
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void signsInAUserOfTheServer() throws Exception {
        SignInActivity activity = signIn("angler@example.com", "bluefin42");

        assertTrue(activity.isFinishing());
        String token = User.get().getAuthorization().getAccessToken();
        assertNotNull(token);
        assertNotNull(User.get().getEntitlements());
        assertFalse(User.get().isAccountTypePremium());
        assertEquals(token, graph().apiAuth().getAccessToken());
        assertEquals("angler@example.com", graph().userManager().getCurrentUser().getEmail());
        assertEquals(token, User.load(activity).getAuthorization().getAccessToken());
    }

    @Test
    public void anEmptyPasswordAndAWrongOneGiveTheirErrors() throws Exception {
        SignInActivity activity = signIn("angler@example.com", "");
        assertEquals("Enter your password (at least 4 characters).", snackbar(activity));

        activity = signIn("angler@example.com", "wrong-password");
        assertEquals("Invalid email or password", snackbar(activity));
        assertFalse(activity.isFinishing());
        assertNull(User.get().getAuthorization());
    }

    @Test
    public void anExpiredTokenIsRefreshedOnA401() throws Exception {
        signIn("skipper@example.com", "mahi-mahi7");
        ApiAuth apiAuth = (ApiAuth) graph().apiAuth();
        String expired = apiAuth.getAccessToken();
        TestSupport.server.expireAccessTokens();
        graph().userManager().setCurrentUser(null);

        graph().userManager().initialise();
        TestSupport.settle();

        assertNotNull(apiAuth.getAccessToken());
        assertNotEquals(expired, apiAuth.getAccessToken());
        assertEquals("skipper@example.com", graph().userManager().getCurrentUser().getEmail());
    }

    @Test
    public void signOutClearsTheUserEvenWhenTheServerCannotBeReached() throws Exception {
        CurrentEnvironment.Environment reachable = CurrentEnvironment.getEnvironment();
        StandInServer down = new StandInServer(new File("stubs/data"));
        down.stop();
        CurrentEnvironment.setEnvironment(new CurrentEnvironment.Environment(down.baseUrl(), "", "", false));
        try {
            SignInActivity activity = signIn("angler@example.com", "bluefin42");
            assertTrue(graph().entitlementsManager().isLoggedIn());

            SignInActivity.signOut(activity);
            TestSupport.settle();

            assertNull(User.get().getAuthorization());
            assertNull(User.load(activity).getAuthorization());
            assertFalse(graph().entitlementsManager().isLoggedIn());
        } finally {
            CurrentEnvironment.setEnvironment(reachable);
        }
    }
}
