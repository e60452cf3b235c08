// Part of the backend stand-in (see StubServer): one registered account, user or tutor.
package stubserver;

import com.google.gson.JsonObject;

public class Account {
    public final long id;
    public final String mobile;
    public String password;
    /** The user's profile as GET /user answers it (the app's MeUserInfo). */
    public final JsonObject info = new JsonObject();

    Account(long id, String mobile, boolean tutor) {
        this.id = id;
        this.mobile = mobile;
        info.addProperty("id", id);
        info.addProperty("mobile", mobile);
        info.addProperty("name", "");
        info.addProperty("role", tutor);
    }

    public boolean isTutor() {
        return info.get("role").getAsBoolean();
    }
}
