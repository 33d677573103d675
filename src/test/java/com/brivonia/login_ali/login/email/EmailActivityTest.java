/*
 * Exercises the e-mail screens against the stub server. It covers registration followed by
 * sign-in, and local checks on address and password that stop a request before it is sent. It also
 * covers a forgotten-password reset through three chained screens and binding a new address to a
 * phone account. Chained screens are followed by starting the intent each one started, found by
 * next(). Where a test submits twice, a half-second sleep separates the taps, because the screens
 * drop a repeat tap by wall-clock time.
 */
package com.brivonia.login_ali.login.email;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.login_ali.LoginUtil;
import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** E-mail register (/login/LogingEmailRegister), sign-in (/login/LogingEmail), password reset and bind (/login/LogingEmailBind). */
@RunWith(RobolectricTestRunner.class)
public class EmailActivityTest {
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        AppTestSupport.forgetEarlierTests();
    }

    /**
     * The address shared by the register and sign-in steps of the first test.
     */
    private static final String EMAIL = "reader@example.com";

    @Test
    public void registersAnAddressAndSignsInWithIt() throws Exception {
        StubServer server = AppTestSupport.server();
        LoginTestSupport.session();
        Activity host = AppTestSupport.host();
        EmailRegisterActivity register = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openEmailRegister(host, 0), EmailRegisterActivity.class);
        type(register, R.id.edt_login_tel, EMAIL);
        type(register, R.id.edt_login_email_password, "calm2024sea");
        // The agreement must be ticked or submit stops at the agreement toast.
        click(register, R.id.img_login_agree_chose);
        click(register, R.id.tv_login_submit);
        // The toast asks the user to confirm the account in their mailbox; it is awaited because
        // it follows the server reply.
        await(() -> "请到邮箱确认账号，即可注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stub server stores the password exactly as it was sent.
        assertEquals("calm2024sea", server.find("users", "email", EMAIL).get("psw").getAsString());
        // The register screen then opens the sign-in choice; the e-mail sign-in is taken from there.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }

        // Signs in with the address and password just registered.
        EmailActivity signIn = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openEmailLogin(host, 0), EmailActivity.class);
        type(signIn, R.id.edt_login_tel, EMAIL);
        type(signIn, R.id.edt_login_email_password, "calm2024sea");
        click(signIn, R.id.img_login_agree_chose);
        click(signIn, R.id.tv_login_submit);
        await(signIn::isFinishing);
        // Success is seen as the screen finishing and the cached user carrying the address.
        assertEquals(EMAIL, UserInfoCache.INSTANCE.getCachedUser().getEmail());
    }

    @Test
    public void anAddressWithoutAnAtSignOrOverSixtyFourCharactersIsNotSent() throws Exception {
        StubServer server = AppTestSupport.server();
        LoginTestSupport.session();
        Activity host = AppTestSupport.host();
        EmailActivity signIn = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openEmailLogin(host, 0), EmailActivity.class);
        // With no at sign, submit is refused locally with a toast asking for a correct address.
        // That is why the next checks need no await and the server never stores it.
        type(signIn, R.id.edt_login_tel, "reader.example.com");
        type(signIn, R.id.edt_login_email_password, "calm2024sea");
        click(signIn, R.id.img_login_agree_chose);
        click(signIn, R.id.tv_login_submit);
        assertEquals("请正确填写邮箱", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("users", "email", "reader.example.com"));

        String longAddress = "r".repeat(53) + "@example.com"; // 65 characters
        type(signIn, R.id.edt_login_tel, longAddress);
        Thread.sleep(500); // the user's next tap, not a double tap (the guard reads the wall clock)
        click(signIn, R.id.tv_login_submit);
        // This toast says the address may not be longer than 64 characters; the 65-character
        // address is one over.
        assertEquals("邮箱长度不能超过64个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void aPasswordOfOneKindIsNotSentAndAWrongOneShowsTheServersMessage() throws Exception {
        LoginTestSupport.session();
        Activity host = AppTestSupport.host();
        EmailActivity signIn = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openEmailLogin(host, 0), EmailActivity.class);
        type(signIn, R.id.edt_login_tel, "nobody@example.com");
        // All digits is only one kind of character, so this eight-character password fails the
        // rule shown by psw_tip before any request.
        type(signIn, R.id.edt_login_email_password, "12345678");
        click(signIn, R.id.img_login_agree_chose);
        click(signIn, R.id.tv_login_submit);
        assertEquals(signIn.getString(R.string.psw_tip), ShadowToast.getTextOfLatestToast());

        type(signIn, R.id.edt_login_email_password, "wrong2024sea");
        Thread.sleep(500); // the user's next tap, not a double tap (the guard reads the wall clock)
        click(signIn, R.id.tv_login_submit);
        await(() -> "邮箱或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        StubServer server = AppTestSupport.server();
        LoginTestSupport.session();
        Activity host = AppTestSupport.host();
        String email = "chen@example.com";
        EmailActivity signIn = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openEmailLogin(host, 0), EmailActivity.class);
        TextView links = signIn.findViewById(R.id.tv_email_register);
        ((Spanned) links.getText()).getSpans(0, links.length(), LoginUtil.ForgotPasswordSpan.class)[0].onClick(links);
        // The started intent is taken from the sign-in screen's shadow and started by hand.
        Activity change = AppTestSupport.start(shadowOf(signIn).getNextStartedActivity());

        type(change, R.id.edt_login_tel, email);
        click(change, R.id.tv_login_submit);
        // next waits, since the code screen may not be started at once after submit.
        Activity auth = AppTestSupport.start(next(change));
        // The code the stub server last mailed to this address.
        type(auth, R.id.vet_code, server.lastCode(email));
        click(auth, R.id.tv_login_submit);
        // On the password screen, the new password is typed into the field with id edt_login_tel.
        Activity set = AppTestSupport.start(next(auth));
        type(set, R.id.edt_login_tel, "quiet25"); // two kinds, but under 8 characters
        click(set, R.id.tv_login_submit);
        assertEquals(set.getString(R.string.psw_tip), ShadowToast.getTextOfLatestToast());
        type(set, R.id.edt_login_tel, "quiet2025lake");
        Thread.sleep(500); // the user's next tap, not a double tap (the guard reads the wall clock)
        click(set, R.id.tv_login_submit);

        await(set::isFinishing);
        // The server's stored password is now the new one.
        assertEquals("quiet2025lake", server.find("users", "email", email).get("psw").getAsString());
    }

    @Test
    public void aNewAddressIsBoundToTheSignedInAccountWithItsPassword() throws Exception {
        StubServer server = AppTestSupport.server();
        // Binding needs an account already signed in, found later by this phone number.
        LoginTestSupport.signedInAs("13900000061");
        Activity host = AppTestSupport.host();
        EmailBindActivity bind = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openEmailBind(host, 0), EmailBindActivity.class);
        String email = "dawn@example.com";
        type(bind, R.id.edt_login_tel, email);
        // The first submit sends only the address.
        click(bind, R.id.tv_login_submit);
        // An address the server does not know asks for a password first.
        await(() -> bind.findViewById(R.id.edt_login_email_password).getVisibility() == View.VISIBLE);
        type(bind, R.id.edt_login_email_password, "sunrise2025");
        // The agreement must be ticked before the second submit.
        click(bind, R.id.img_login_agree_chose);
        Thread.sleep(500); // the user's next tap, not a double tap (the guard reads the wall clock)
        click(bind, R.id.tv_login_submit);
        // Entering the mailed code on the next screen completes the bind.
        Activity auth = AppTestSupport.start(next(bind));
        type(auth, R.id.vet_code, server.lastCode(email));
        click(auth, R.id.tv_login_submit);

        // The toast says the e-mail was bound; it follows the server reply.
        await(() -> "邮箱绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = server.find("users", "mobile", "13900000061");
        // The phone account now holds both the address and the password chosen for it.
        assertEquals(email, user.get("email").getAsString());
        assertEquals("sunrise2025", user.get("psw").getAsString());
    }

    /**
     * Waits until the given activity has started another and returns that intent.
     * getNextStartedActivity removes the intent it returns, so the lambda stores it in a
     * one-element array instead of reading it twice.
     */
    private static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
