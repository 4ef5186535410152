// Stand-in for the billing service that pays a withdrawal out, with no server. It answers unpaid;
// only a test's own call to approve(true) makes it approve.
package com.payments;

import java.util.UUID;

public final class PaymentService {

    private static boolean approving;

    public static void approve(boolean approve) {
        approving = approve;
    }

    /** Pays the amount and answers JSON with a "response" object: the payment's "id" and "state". */
    public static String pay(String amount) {
        String state = approving ? "approved" : "unpaid";
        return "{\"response\":{\"id\":\"PAY-" + UUID.randomUUID() + "\",\"state\":\"" + state + "\"}}";
    }
}
