/*
 * Checks three things: BinderWaiter hands back the binder it received through onServiceConnected,
 * a proxy over that binder reads the advertising ID the service holds, and a second wait on the
 * same waiter throws.
 */
package advertising.identifier;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playservices.AdvertisingIdService;
import replan.edit_line.BinderWaiter;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {
    @Test
    public void theWaitersBinderAnswersTheIdTheServiceHoldsAndWaitsOnlyOnce() throws Exception {
        BinderWaiter waiter = new BinderWaiter();
        // The connection is reported before the wait, so waitForBinder already has a binder to
        // return. The waiter accepts a null component name.
        waiter.onServiceConnected(null, new AdvertisingIdService("38400000-8cf0-11bd-b23e-10b96e40000d"));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", new AdvertisingIdServiceProxy(waiter.waitForBinder()).getAdvertisingId());
        try {
            waiter.waitForBinder();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
