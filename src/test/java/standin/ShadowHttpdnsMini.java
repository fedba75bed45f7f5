package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The OSS client of the saas component backup looks its endpoint's host up through the
 * library's own HTTP DNS service, at a fixed address of the library; runs here call no fixed
 * address: the lookup finds nothing, as when that service can't be reached, and the client goes to
 * the host by its name (stubs/hosts).
 */
@Implements(className = "com.alibaba.sdk.android.oss.common.utils.HttpdnsMini", isInAndroidSdk = false)
public class ShadowHttpdnsMini {

    @Implementation
    protected String getIpByHostAsync(String host) {
        return null;
    }
}
