package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Robolectric's own shadow of this method resolves any host name (through the stand-in hosts file,
 * every host the app names resolves), so a name passed as "numeric". As on a device
 * (AI_NUMERICHOST), only a literal address is numeric: e.g. the OSS client then takes its
 * https://oss-cn-hangzhou.aliyuncs.com endpoint for a host name, not an IP.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class ShadowInetAddressUtils {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !address.matches("[0-9.]+|[0-9a-fA-F:.%\\[\\]]*:[0-9a-fA-F:.%\\[\\]]*")) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
