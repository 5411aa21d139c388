/*
 * Drives SignInActivity under Robolectric for sign-in, registration, forgotten password, token
 * refresh and sign-out, and checks the results on the test server that TestSupport holds. Each
 * test fills the form through the landing screen's buttons, clicks an action, lets pending work
 * settle, and then reads the outcome from several places: the User singleton, the app's Dagger
 * graph, the saved User and the snackbar. The User singleton and the graph outlive a single test,
 * so the @Before method empties the User first.
 */
package com.mivabex.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mivabex.android.R;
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
    /**
     * Runs before each test and can be called mid-test, so the next sign-in starts with no
     * authorization or entitlements.
     */
    @Before
    public void signedOut() {
        User.get().setAuthorization(null);
        User.get().setEntitlements(null);
    }

    /** The form that the landing's button opens, filled in. */
    private static SignInActivity form(int landingButton, String email, String password) {
        // setup() takes the activity through create, start and resume so its views exist. The
        // landing button picked (btnSignIn or btnRegister) decides whether the action button signs
        // in or registers.
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(landingButton).performClick();
        ((TextView) activity.findViewById(R.id.etEmail)).setText(email);
        ((TextView) activity.findViewById(R.id.etPassword)).setText(password);
        return activity;
    }

    private static SignInActivity click(SignInActivity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // The assertions read what the click led to, so settle runs before the activity is
        // returned.
        TestSupport.settle();
        return activity;
    }

    private static SignInActivity signIn(String email, String password) throws Exception {
        return click(form(R.id.btnSignIn, email, password), R.id.btnSignInAction);
    }

    /**
     * The app's CoreComponent, reached by casting the Robolectric application; the cast throws if
     * the application does not implement CoreComponentProvider.
     */
    private static CoreComponent graph() {
        return ((CoreComponentProvider) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void signsInAUserOfTheServer() throws Exception {
        SignInActivity activity = signIn("angler@example.com", "bluefin42");

        assertTrue(activity.isFinishing());
        String token = User.get().getAuthorization().getAccessToken();
        assertNotNull(token);
        assertNotNull(User.get().getEntitlements());
        assertFalse(User.get().isAccountTypePremium());
        // The same token must sit in both the User singleton and the graph's apiAuth.
        assertEquals(token, graph().apiAuth().getAccessToken());
        assertEquals("angler@example.com", graph().userManager().getCurrentUser().getEmail());
        // User.load reads the saved copy, so this checks the token was persisted and not only held
        // in memory.
        assertEquals(token, User.load(activity).getAuthorization().getAccessToken());
    }

    @Test
    public void anEmptyPasswordAndAWrongOneGiveTheirErrors() throws Exception {
        SignInActivity activity = signIn("angler@example.com", "");
        // A fresh activity is built for the second attempt, so the snackbar read next belongs to
        // it alone.
        assertEquals("Enter your password (at least 4 characters).", TestSupport.snackbarText(activity));

        activity = signIn("angler@example.com", "wrong-password");
        assertEquals("Invalid email or password", TestSupport.snackbarText(activity));
        assertFalse(activity.isFinishing());
        // A rejected password leaves the authorization as @Before set it, null.
        assertNull(User.get().getAuthorization());
    }

    @Test
    public void anExpiredTokenIsRefreshedOnA401() throws Exception {
        signIn("skipper@example.com", "mahi-mahi7");
        // The reference is kept so that later reads see this same instance's token after the
        // refresh.
        ApiAuth apiAuth = (ApiAuth) graph().apiAuth();
        String expired = apiAuth.getAccessToken();
        TestSupport.server.expireAccessTokens();
        // With no current user, initialise must fetch the user again with the now-expired token.
        // The later assertions need that 401 to end in a new token and a reloaded user.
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
        // A server built on stubs/data and stopped at once gives a base URL that nothing answers.
        StandInServer down = new StandInServer(new File("stubs/data"));
        down.stop();
        CurrentEnvironment.setEnvironment(new CurrentEnvironment.Environment(down.baseUrl(), "", "", false));
        try {
            SignInActivity activity = signIn("angler@example.com", "bluefin42");
            assertTrue(graph().entitlementsManager().isLoggedIn());

            SignInActivity.signOut(activity);
            TestSupport.settle();

            assertNull(User.get().getAuthorization());
            // Both the in-memory and the saved authorization must be gone.
            assertNull(User.load(activity).getAuthorization());
            assertFalse(graph().entitlementsManager().isLoggedIn());
        } finally {
            // Restores the environment read before the switch, so later tests don't point at the
            // stopped server.
            CurrentEnvironment.setEnvironment(reachable);
        }
    }

    @Test
    public void aNewAccountSignsInAtOnceAndAgainWithItsPassword() throws Exception {
        // Registering with an email the server already has fails. The next attempt, with a
        // 5-character password, falls under the 6-character minimum.
        SignInActivity activity = click(form(R.id.btnRegister, "angler@example.com", "secret1"), R.id.btnSignInAction);
        assertEquals("An account already uses this email", TestSupport.snackbarText(activity));
        activity = click(form(R.id.btnRegister, "new-angler@example.com", "12345"), R.id.btnSignInAction);
        assertEquals("Choose a password of at least 6 characters.", TestSupport.snackbarText(activity));
        assertNull(User.get().getAuthorization());

        assertTrue(click(form(R.id.btnRegister, "new-angler@example.com", "secret1"), R.id.btnSignInAction).isFinishing());
        assertNotNull(User.get().getAuthorization());
        assertEquals("new-angler@example.com", graph().userManager().getCurrentUser().getEmail());

        // Clears the in-memory User, so the sign-in that follows must succeed with the password
        // chosen at registration.
        signedOut();
        assertTrue(signIn("new-angler@example.com", "secret1").isFinishing());
        assertNotNull(User.get().getAuthorization());
    }

    @Test
    public void forgotPasswordSendsTheEmailOfAKnownAccountOnly() throws Exception {
        // Only the email is needed for a forgotten password, so the password field is left empty.
        SignInActivity activity = click(form(R.id.btnSignIn, "skipper@example.com", ""), R.id.tvForgotPassword);
        assertTrue(activity.findViewById(R.id.tvEmailSent).isShown());

        activity = click(form(R.id.btnSignIn, "nobody@example.com", ""), R.id.tvForgotPassword);
        assertEquals("No account uses this email", TestSupport.snackbarText(activity));
        assertFalse(activity.findViewById(R.id.tvEmailSent).isShown());
    }
}
