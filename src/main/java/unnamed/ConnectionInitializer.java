package unnamed;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Made before each plain HTTP connection is opened. It installs one process-wide cookie store on
 * first use, so a session set by the AWS API (retailer login) goes along with the later calls.
 */
public final class ConnectionInitializer {
    public ConnectionInitializer() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
    }
}
