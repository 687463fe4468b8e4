package standin;

import com.welvinor.httpsrequestlib.ServerProperty;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the maker's native library behind ServerProperty's getters, which cannot be had.
 * The addresses come from settings (system properties) that point at the server stand-in on this
 * machine; the maker's hidden values are not decoded.
 */
@Implements(ServerProperty.class)
public class ShadowServerProperty {
    public static final String SERVER_URL = "brandsafer.server.url";
    public static final String AWS_URL = "brandsafer.aws.url";
    public static final String APP_CODE = "brandsafer.app.code";

    @Implementation
    protected String getRENEWAPIUrl() {
        return System.getProperty(SERVER_URL, "https://localhost:8443");
    }

    @Implementation
    protected String getRel_ServerUrl() {
        return System.getProperty(SERVER_URL, "https://localhost:8443");
    }

    @Implementation
    protected String getDev_ServerUrl() {
        return System.getProperty(SERVER_URL, "https://localhost:8443");
    }

    @Implementation
    protected String getDAppCode() {
        return System.getProperty(APP_CODE, "LOCAL");
    }

    @Implementation
    protected String getAWSAPIUrl() {
        return System.getProperty(AWS_URL, "http://localhost:8080");
    }
}
