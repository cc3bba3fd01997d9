/*
 * Part of the backend stand-in (see BackendServer): file upload (ApiUrls.getUploadFileUrl(), the
 * uploader's multipart post) and download of the uploaded files under /files/.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class FileRoutes {
    private FileRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "/api/upload/file", call -> {
            Multipart.Part part = call.files.get("file");
            if (part == null) {
                throw new BackendServer.ApiError(400, "missing parameter: file");
            }
            Map<String, Object> owner = store.userByToken(call.token());
            String id = store.putFile(part.fileName, part.contentType, part.bytes,
                    owner == null ? null : (Long) owner.get("uid"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", server.baseUrl() + "/files/" + id);
            return data;
        });

        server.route("GET", "/files/*", call -> {
            String id = call.exchange.getRequestURI().getPath().substring("/files/".length());
            Store.StoredFile file = store.file(id);
            if (file == null) {
                call.sendBytes(404, "text/plain", "no such file".getBytes());
            } else {
                call.sendBytes(200, file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes);
            }
            return null;
        });
    }
}
