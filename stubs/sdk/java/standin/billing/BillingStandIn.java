// Stand-in for the Alipay and WeChat Pay SDKs. It is not a payment service: it contacts nobody,
// checks nothing, and answers every payment as unpaid. Only a test may switch the answer to paid.
package standin.billing;

public class BillingStandIn {
    public static final String ALIPAY = "alipay";
    public static final String WECHAT = "wechat";

    private static volatile boolean paidForTest = false;

    /**
     * Answers whether the payment went through: false unless a test called setPaidForTest(true).
     */
    public static boolean pay(String channel, String orderId, String amount) {
        return paidForTest;
    }

    /**
     * Test hook; nothing in the app calls it.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
