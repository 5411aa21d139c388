/*
 * Static helpers that each build one platform object (a web message, or a builder for a keystore
 * key spec, a measurement deletion request or a topics request) and return it unchanged; two
 * no-argument methods have empty bodies.
 */
package androidx.tracing;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.security.keystore.KeyGenParameterSpec;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

/* Outlined constructor calls for platform API classes. */
public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static WebMessage m(String str, WebMessagePort[] webMessagePortArr) {
        return new WebMessage(str, webMessagePortArr);
    }

    public static DeletionRequest.Builder m() {
        return new DeletionRequest.Builder();
    }

    public static GetTopicsRequest.Builder m_3() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * The alias and int purposes flags pass straight to the keystore builder.
     */
    public static KeyGenParameterSpec.Builder m(String str, int i) {
        return new KeyGenParameterSpec.Builder(str, i);
    }

    public static void m_4() {
    }

    public static void m$1() {
    }
}
