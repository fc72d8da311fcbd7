/*
 * Stand-in for the Huawei HMS agent's pay-result check, which is not available here: it verifies
 * the result's SHA256withRSA signature against the given Base64 X.509 public key.
 */
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.pay.PayResultInfo;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class PaySignUtil {
    /** The signed text: the result's fields in name order. */
    private static String getSignContent(PayResultInfo info) {
        return "amount=" + info.amount + "&orderID=" + info.orderID + "&requestId=" + info.requestId
                + "&returnCode=" + info.returnCode;
    }

    /** False for a bad key or signature as well as a wrong one. */
    public static boolean checkSign(PayResultInfo info, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update(getSignContent(info).getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(info.sign));
        } catch (Exception e) {
            return false;
        }
    }
}
