// Stand-in for the Facebook SDK's AppEventsLogger: logs app events and purchases. Every logged
// event is kept in events.
package s0;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class o_2 {

    /** One logged event. value, currency and params are null when the call gave none. */
    public static class Event {
        public final String name;
        public final Double value;
        public final Currency currency;
        public final Bundle params;

        public Event(String name, Double value, Currency currency, Bundle params) {
            this.name = name;
            this.value = value;
            this.currency = currency;
            this.params = params;
        }
    }

    /** Every event logged so far, in order. */
    public static final List<Event> events = new ArrayList<>();

    /** The name under which a purchase is kept. */
    public static final String PURCHASE_EVENT = "fb_mobile_purchase";

    public final Context context;

    public o_2(Context context) {
        this.context = context;
    }

    /** A new logger for the context. */
    public static o_2 g(Context context) {
        return new o_2(context);
    }

    /** Logs an event by name. */
    public void b(String eventName) {
        events.add(new Event(eventName, null, null, null));
    }

    /** Logs an event with a value to sum. */
    public void c(String eventName, double valueToSum) {
        events.add(new Event(eventName, valueToSum, null, null));
    }

    /** Logs an event with a value to sum and parameters. */
    public void d(String eventName, double valueToSum, Bundle parameters) {
        events.add(new Event(eventName, valueToSum, null, parameters));
    }

    /** Logs an event with parameters. */
    public void e(String eventName, Bundle parameters) {
        events.add(new Event(eventName, null, null, parameters));
    }

    /** Logs a purchase of the amount in the currency, kept under PURCHASE_EVENT. */
    public void f(BigDecimal purchaseAmount, Currency currency) {
        events.add(new Event(PURCHASE_EVENT, purchaseAmount.doubleValue(), currency, null));
    }
}
