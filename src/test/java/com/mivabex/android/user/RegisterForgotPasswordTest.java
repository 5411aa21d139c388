package com.mivabex.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mivabex.android.R;
import com.mivabex.android.TestSupport;
import com.solvenex.wavetrakservices.core.dagger.CoreComponentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterForgotPasswordTest {
    @Before
    public void signedOut() {
        User.get().setAuthorization(null);
        User.get().setEntitlements(null);
    }

    /** The form that the landing's button opens, filled in. */
    private static SignInActivity form(int landingButton, String email, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(landingButton).performClick();
        ((TextView) activity.findViewById(R.id.etEmail)).setText(email);
        ((TextView) activity.findViewById(R.id.etPassword)).setText(password);
        return activity;
    }

    private static SignInActivity click(SignInActivity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        TestSupport.settle();
        return activity;
    }

    @Test
    public void aNewAccountSignsInAtOnceAndAgainWithItsPassword() throws Exception {
        SignInActivity activity = click(form(R.id.btnRegister, "angler@example.com", "secret1"), R.id.btnSignInAction);
        assertEquals("An account already uses this email", TestSupport.snackbarText(activity));
        activity = click(form(R.id.btnRegister, "new-angler@example.com", "12345"), R.id.btnSignInAction);
        assertEquals("Choose a password of at least 6 characters.", TestSupport.snackbarText(activity));
        assertNull(User.get().getAuthorization());

        assertTrue(click(form(R.id.btnRegister, "new-angler@example.com", "secret1"), R.id.btnSignInAction).isFinishing());
        assertNotNull(User.get().getAuthorization());
        assertEquals("new-angler@example.com", ((CoreComponentProvider) RuntimeEnvironment.getApplication())
                .getAppComponent().userManager().getCurrentUser().getEmail());

        signedOut();
        assertTrue(click(form(R.id.btnSignIn, "new-angler@example.com", "secret1"), R.id.btnSignInAction).isFinishing());
        assertNotNull(User.get().getAuthorization());
    }

    @Test
    public void forgotPasswordSendsTheEmailOfAKnownAccountOnly() throws Exception {
        SignInActivity activity = click(form(R.id.btnSignIn, "skipper@example.com", ""), R.id.tvForgotPassword);
        assertTrue(activity.findViewById(R.id.tvEmailSent).isShown());

        activity = click(form(R.id.btnSignIn, "nobody@example.com", ""), R.id.tvForgotPassword);
        assertEquals("No account uses this email", TestSupport.snackbarText(activity));
        assertFalse(activity.findViewById(R.id.tvEmailSent).isShown());
    }
}
