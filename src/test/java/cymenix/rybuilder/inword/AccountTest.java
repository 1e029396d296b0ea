package cymenix.rybuilder.inword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.taskacts.LoginActivity;
import cymenix.rybuilder.inword.taskacts.RegisterActivity;

public class AccountTest extends AppTestBase {

    private static CharSequence error(android.app.Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    @Test
    public void signUpThenLogInStoresTheUserAndOpensHome() throws Exception {
        start();
        String number = newNumber();
        assertEquals("Registered successfully, please log in", signUp("Ravi", number, "WORD100"));

        LoginActivity login = logIn(number, "secret1");
        assertEquals("Successfully Log in...", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        AppPreferences prefs = new AppPreferences(login);
        assertTrue(prefs.isLoggedIn());
        assertEquals("Ravi", prefs.getUName());
        assertEquals(number, prefs.getPhone());
        assertTrue(prefs.getUId().matches("[0-9]+"));
        assertTrue(prefs.getRefCode().startsWith("WB"));
    }

    @Test
    public void serverRefusalsAreShown() throws Exception {
        start();
        String number = newNumber();
        signUp("Meena", number, "WORD100");
        assertEquals("This mobile number is already registered", signUp("Meena", number, "WORD100"));
        assertEquals("Invalid refer code", signUp("Gopal", newNumber(), "NOCODE"));

        LoginActivity login = logIn(number, "wrong12");
        assertEquals("Wrong mobile number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(new AppPreferences(login).isLoggedIn());
    }

    @Test
    public void registerFormIsCheckedInOrder() throws Exception {
        start();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.input_name, "Al");
        register.findViewById(R.id.btn_signup).performClick();
        assertEquals("username must have 3 character!", error(register, R.id.input_name));
        assertNull(error(register, R.id.input_number));

        type(register, R.id.input_name, "Alok");
        type(register, R.id.input_number, "98765");
        register.findViewById(R.id.btn_signup).performClick();
        assertEquals("Mobile phone must have 10 digit!!", error(register, R.id.input_number));

        type(register, R.id.input_number, "9876543210");
        type(register, R.id.input_password, "12345");
        register.findViewById(R.id.btn_signup).performClick();
        assertEquals("password must have 6 character long!", error(register, R.id.input_password));

        type(register, R.id.input_password, "123456");
        type(register, R.id.input_conpassword, "123457");
        register.findViewById(R.id.btn_signup).performClick();
        assertEquals("retype your password correctly!", error(register, R.id.input_conpassword));

        type(register, R.id.input_conpassword, "123456");
        register.findViewById(R.id.btn_signup).performClick();
        assertEquals("Plz Enter Referral Code..", error(register, R.id.input_refcode));

        type(register, R.id.input_refcode, "WORD100");
        register.findViewById(R.id.btn_signup).performClick();
        assertEquals("you must agree privacy policy..", ShadowToast.getTextOfLatestToast());

        register.findViewById(R.id.txt_privacy).performClick();
        assertEquals("https://example.com/privacy", shadowOf(register).getNextStartedActivity().getDataString());
    }

    @Test
    public void loginFormIsCheckedBeforeSending() throws Exception {
        start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_user, "12345678901");
        type(login, R.id.input_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Mobile Number must have 10 digit!!!", error(login, R.id.input_user));

        type(login, R.id.input_user, "1234567890");
        type(login, R.id.input_password, "12345");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Password must have 6 character long..!!", error(login, R.id.input_password));

        login.findViewById(R.id.link_signup).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers the login screen's permission request with a denial, the way the system does. */
    private static void deny(LoginActivity login, String permission) {
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(login).internalCallDispatchActivityResult("@android:requestPermissions:", 1001, Activity.RESULT_OK, answer);
    }

    @Test
    public void aDeniedPhonePermissionIsAskedAgainOnlyWhileItMayBe() throws Exception {
        start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = Manifest.permission.READ_PHONE_STATE;
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(phone, true);
        deny(login, phone);
        assertNotSame(asked, shadowOf(login).getLastRequestedPermission());

        asked = shadowOf(login).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(phone, false);
        deny(login, phone);
        assertSame(asked, shadowOf(login).getLastRequestedPermission());
    }
}
