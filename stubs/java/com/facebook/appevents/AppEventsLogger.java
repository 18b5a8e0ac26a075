// Stand-in for the Facebook SDK's AppEventsLogger: logs app events and purchases. Every logged
// event is kept in events.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {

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

    public AppEventsLogger(Context context) {
        this.context = context;
    }

    /** A new logger for the context. */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    /** Logs an event by name. */
    public void logEvent(String eventName) {
        events.add(new Event(eventName, null, null, null));
    }

    /** Logs an event with a value to sum. */
    public void logEvent(String eventName, double valueToSum) {
        events.add(new Event(eventName, valueToSum, null, null));
    }

    /** Logs an event with a value to sum and parameters. */
    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        events.add(new Event(eventName, valueToSum, null, parameters));
    }

    /** Logs an event with parameters. */
    public void logEvent(String eventName, Bundle parameters) {
        events.add(new Event(eventName, null, null, parameters));
    }

    /** Logs a purchase of the amount in the currency, kept under PURCHASE_EVENT. */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        events.add(new Event(PURCHASE_EVENT, purchaseAmount.doubleValue(), currency, null));
    }
}
