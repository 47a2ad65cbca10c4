package stubserver.task;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One user's state on the task backend: received tasks and their steps, money, vouchers, sign-ins... */
final class TaskUser {
    /** A received task: per step its state. */
    static final class Received {
        int adId;
        long receivedAt;
        boolean givenUp;
        final Map<Integer, StepState> steps = new LinkedHashMap<>();
    }

    /** status: 0 to do, 1 in review, 2 done (paid), 3 failed. */
    static final class StepState {
        int status;
        long submittedAt;
        int seconds;
        int question;
        int wrong;
        String content;
        String doneDay;
    }

    final int userId;
    final String token;
    String nickName;
    String faceUrl;
    double balance;
    int gold;
    int timeCount;
    boolean badUser;
    boolean otherUser;
    final Map<Integer, Received> received = new LinkedHashMap<>();
    final Map<Integer, Integer> cplLevel = new HashMap<>();
    final Map<Integer, String> cplPhone = new HashMap<>();
    final List<JsonObject> vouchers = new ArrayList<>();
    final List<JsonObject> hongbao = new ArrayList<>();
    final List<JsonObject> disciples = new ArrayList<>();
    final List<JsonObject> records = new ArrayList<>();
    final List<JsonObject> cashList = new ArrayList<>();
    final Map<String, Integer> pageViews = new HashMap<>();
    final List<JsonObject> deviceReports = new ArrayList<>();
    final Map<Integer, String> files = new HashMap<>();
    int taskDowns;
    // home video
    String videoDay = "";
    int videoToday;
    long videoNext;
    // sign-in
    final List<String> signDays = new ArrayList<>();
    boolean signGivenUp;
    // daily red packet: status as the page reads it
    String rpDay = "";
    int rpStatus;
    int rpVideos;
    double rpMoney;
    int rpDays;
    double rpTotal;
    final Set<Integer> rpSlots = new HashSet<>();
    final Set<Integer> rpTypes = new HashSet<>();
    // treasure boxes, CPL game, one-yuan cash
    final Set<Integer> boxesOpened = new HashSet<>();
    final Set<Integer> chancesClaimed = new HashSet<>();
    int diceUsed;
    int dicePosition;
    boolean oneYuanCashed;

    TaskUser(int userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    /** A user from the template, then the seeded fields of its own entry (if any). */
    static TaskUser from(JsonObject template, JsonObject seed, int userId, String token) {
        TaskUser u = new TaskUser(userId, token);
        for (JsonObject src : new JsonObject[]{template, seed}) {
            if (src == null) {
                continue;
            }
            if (src.has("nickName")) u.nickName = src.get("nickName").getAsString();
            if (src.has("faceUrl")) u.faceUrl = src.get("faceUrl").getAsString();
            if (src.has("balance")) u.balance = src.get("balance").getAsDouble();
            if (src.has("gold")) u.gold = src.get("gold").getAsInt();
            if (src.has("timeCount")) u.timeCount = src.get("timeCount").getAsInt();
            if (src.has("badUser")) u.badUser = src.get("badUser").getAsBoolean();
            if (src.has("otherUser")) u.otherUser = src.get("otherUser").getAsBoolean();
            if (src.has("cplLevel")) {
                for (Map.Entry<String, JsonElement> e : src.getAsJsonObject("cplLevel").entrySet()) {
                    u.cplLevel.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
                }
            }
            copy(src, "vouchers", u.vouchers);
            copy(src, "hongbao", u.hongbao);
            copy(src, "disciples", u.disciples);
            // days signed and steps done, counted back from today
            if (src.has("signDaysAgo")) {
                for (JsonElement e : src.getAsJsonArray("signDaysAgo")) {
                    u.signDays.add(java.time.LocalDate.now().minusDays(e.getAsInt()).toString());
                }
            }
            copy(src, "records", u.records);
            for (JsonObject rec : u.records) {
                rec.addProperty("day", java.time.LocalDate.now().minusDays(rec.has("daysAgo") ? rec.get("daysAgo").getAsInt() : 0).toString());
            }
            if (src.has("received")) {
                for (JsonElement e : src.getAsJsonArray("received")) {
                    JsonObject r = e.getAsJsonObject();
                    Received rec = new Received();
                    rec.adId = r.get("adId").getAsInt();
                    rec.receivedAt = System.currentTimeMillis();
                    for (Map.Entry<String, JsonElement> s : r.getAsJsonObject("steps").entrySet()) {
                        StepState st = new StepState();
                        st.status = s.getValue().getAsJsonObject().get("status").getAsInt();
                        rec.steps.put(Integer.parseInt(s.getKey()), st);
                    }
                    u.received.put(rec.adId, rec);
                }
            }
        }
        if (u.nickName == null) {
            u.nickName = "用户" + userId;
        }
        return u;
    }

    private static void copy(JsonObject src, String name, List<JsonObject> to) {
        if (src.has(name)) {
            to.clear();
            JsonArray a = src.getAsJsonArray(name);
            for (JsonElement e : a) {
                to.add(e.getAsJsonObject().deepCopy());
            }
        }
    }
}
