/*
 * Part of the backend stand-in (see BackendServer): the in-memory data of the server, filled only
 * by what the app sends.
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    /** A file the app uploaded. */
    public static final class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;
        public final Long owner;

        StoredFile(String name, String contentType, byte[] bytes, Long owner) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
            this.owner = owner;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private long nextUid = 100001;
    private long nextFileId = 1;
    /** Users by uid, each a map under the backend's JSON names (as UserInfo reads them). */
    final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    /** Login identities ("sms:<phone>", "wechat:<code>", "quick:<token>") to uid. */
    private final Map<String, Long> identities = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    /** App settings handed out by /api/app/config; empty until set. */
    public final Map<String, Object> config = new LinkedHashMap<>();
    /** Devices (user agents) that activated the app, with their activation count. */
    final Map<String, Integer> activations = new LinkedHashMap<>();

    synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last SMS code sent to phone (what the user would read on the phone), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A code is good once. */
    synchronized boolean useSmsCode(String phone, String code) {
        boolean ok = code.equals(smsCodes.get(phone));
        if (ok) {
            smsCodes.remove(phone);
        }
        return ok;
    }

    /** The user of a login identity, made on its first login. */
    synchronized Map<String, Object> userFor(String identity, String phone) {
        Long uid = identities.get(identity);
        if (uid != null) {
            return users.get(uid);
        }
        uid = nextUid++;
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", uid);
        user.put("phone", phone);
        user.put("username", "");
        user.put("age", 0);
        user.put("sex", 0);
        user.put("avatar", "");
        user.put("height", 0);
        user.put("weight", 0);
        user.put("idAuth", 0);
        user.put("avatarAuth", 0);
        user.put("createTime", System.currentTimeMillis());
        user.put("imAccid", String.valueOf(uid));
        user.put("imToken", "");
        user.put("is_delete", 0);
        user.put("is_black", 0);
        user.put("online", 1);
        user.put("can_private_chat", true);
        user.put("relation", 0);
        user.put("nickname_status", 0);
        user.put("declaration_status", 0);
        user.put("sincere_status", 0);
        user.put("avatar_status", 0);
        user.put("level", 0);
        users.put(uid, user);
        identities.put(identity, uid);
        return user;
    }

    /** The SMS login of uid moves from its old phone to phone; false when phone logs into another account. */
    synchronized boolean movePhone(long uid, String oldPhone, String phone) {
        Long owner = identities.get("sms:" + phone);
        if (owner != null && owner != uid) {
            return false;
        }
        if (oldPhone != null && Long.valueOf(uid).equals(identities.get("sms:" + oldPhone))) {
            identities.remove("sms:" + oldPhone);
        }
        identities.put("sms:" + phone, uid);
        return true;
    }

    /** A new token for uid; earlier tokens of the user stay valid. */
    synchronized String newToken(long uid) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), uid);
        return token.toString();
    }

    public synchronized Map<String, Object> userByToken(String token) {
        Long uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    public synchronized Map<String, Object> user(long uid) {
        return users.get(uid);
    }

    synchronized List<String> avatars(int sex) {
        List<String> list = new ArrayList<>();
        for (Map<String, Object> user : users.values()) {
            Object avatar = user.get("avatar");
            if (Integer.valueOf(sex).equals(user.get("sex")) && avatar instanceof String
                    && !((String) avatar).isEmpty() && !list.contains(avatar)) {
                list.add((String) avatar);
            }
        }
        return list;
    }

    synchronized String putFile(String name, String contentType, byte[] bytes, Long owner) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String id = (nextFileId++) + (dot >= 0 ? name.substring(dot) : "");
        files.put(id, new StoredFile(name, contentType, bytes, owner));
        return id;
    }

    public synchronized StoredFile file(String id) {
        return files.get(id);
    }
}
