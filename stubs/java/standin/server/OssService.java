/*
 * Stand-in for Alibaba Cloud OSS (the OSSClient endpoint https://oss-cn-hangzhou.aliyuncs.com,
 * reached as <bucket>.oss-cn-hangzhou.aliyuncs.com): keeps the objects the app puts (photos,
 * signatures, the printer library's settings database) and gives them back on get.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OssService implements StandInServer.Service {

    /** "bucket host/object key" -> content. */
    static final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Answer handle(StandInServer.Request r) {
        String key = r.host + r.path;
        switch (r.method) {
            case "PUT":
            case "POST":
                objects.put(key, r.raw);
                return new StandInServer.Answer(200, "application/xml", new byte[0]);
            case "DELETE":
                objects.remove(key);
                return new StandInServer.Answer(204, "application/xml", new byte[0]);
            default:
                byte[] b = objects.get(key);
                return b != null ? new StandInServer.Answer(200, "application/octet-stream", b)
                        : new StandInServer.Answer(404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                        + "<Message>The specified key does not exist.</Message><Key>" + r.path.substring(1) + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
        }
    }
}
