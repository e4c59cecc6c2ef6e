// Stand-in for the payment channels (Allinpay wallet and bank-card payments, recharge, withdrawal,
// WeChat Pay, Alipay): every payment stays unpaid. Only test code may report payments as paid,
// in-process, with Billing.setPaid(true); there is no HTTP call for it.
package backend;

public final class Billing {

    private static volatile boolean paid;

    private Billing() {
    }

    /** For tests only: whether the channels report submitted payments as paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    static boolean isPaid(Store.Rec payment) {
        return paid;
    }
}
