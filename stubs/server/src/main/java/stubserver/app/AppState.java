package stubserver.app;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The app API's data: the seed read from app-seed.json and the per-user state kept beside it. */
final class AppState {
    private AppState() {
    }

    static Seed load() {
        try (InputStream in = AppState.class.getResourceAsStream("/app-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("app-seed.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed file, field for field. Rows the server hands on as they are stay JSON objects. */
    static final class Seed {
        JsonObject hideFlags;
        Map<String, String> configs;
        JsonObject version;
        Map<String, Integer> newUser;
        Map<String, Integer> inviteReward;
        List<Integer> signRewards;
        Map<String, Integer> signVideo;
        int commentReward;
        Map<String, Integer> lottery;
        String inviteUrl;
        String qrCodeUrl;
        List<String> posters;
        List<User> users;
        List<JsonObject> sections;
        List<Song> songs;
        List<String> searchKeys;
        List<JsonObject> dreams;
        Map<String, List<String>> starTexts;
        List<JsonObject> weather;
        List<Plan> exchangePlans;
        List<Plan> rechargePlans;
        List<JsonObject> lines;
        Map<String, List<JsonObject>> jumpLists;
        List<Present> presents;
    }

    static final class Song {
        String id;
        String sectionId;
        String title;
        String singer;
        String aword;
        String imgurl;
        String icon;
        int duration;
        int listencount;
    }

    /** An exchange plan (coins to minutes or cash) or a top-up plan (money to minutes and VIP days). */
    static final class Plan {
        int id;
        String dataType;
        double num;
        double price;
        Integer days;
        int partner;
    }

    static final class Present {
        int id;
        String title;
        String imgSrc;
        int gold;
        int minutes;
        int weight;
    }

    /** One line of a ledger (coins or minutes); num is signed. */
    static final class Bill {
        final String createTime;
        final String title;
        final int num;

        Bill(String createTime, String title, int num) {
            this.createTime = createTime;
            this.title = title;
            this.num = num;
        }
    }

    /** A coin exchange: dataType 0 = cash (num = review state), -1 = minutes (num = coins). */
    static final class Exchange {
        final String tips;
        final String createTime;
        final String comment;
        final int dataType;
        final int num;

        Exchange(String tips, String createTime, String comment, int dataType, int num) {
            this.tips = tips;
            this.createTime = createTime;
            this.comment = comment;
            this.dataType = dataType;
            this.num = num;
        }
    }

    /** A reward an inviter got for a user who bound them (direct) or for that user's invitee. */
    static final class InviteReward {
        final int inviterId;
        final int inviteeId;
        final boolean direct;
        final int reward;
        final String date;

        InviteReward(int inviterId, int inviteeId, boolean direct, int reward, String date) {
            this.inviterId = inviterId;
            this.inviteeId = inviteeId;
            this.direct = direct;
            this.reward = reward;
            this.date = date;
        }
    }

    static final class Order {
        final String orderId;
        final int userId;
        final Plan plan;
        final String phone;
        final String payType;
        boolean paid;

        Order(String orderId, int userId, Plan plan, String phone, String payType) {
            this.orderId = orderId;
            this.userId = userId;
            this.plan = plan;
            this.phone = phone;
            this.payType = payType;
        }
    }

    static final class CallRecord {
        final int id;
        final int userId;
        final String called;
        final int lineId;
        final long startedAtMillis;
        boolean answered;
        /** The talk the carrier told of at the hang-up, -1 while on the line. */
        long talkMillis = -1;

        CallRecord(int id, int userId, String called, int lineId, long startedAtMillis) {
            this.id = id;
            this.userId = userId;
            this.called = called;
            this.lineId = lineId;
            this.startedAtMillis = startedAtMillis;
        }
    }

    /** A user. The seed sets the first block; the rest starts empty. Balances split earned and given (_send). */
    static final class User {
        int userId;
        String wxCode;
        String nickName;
        String faceUrl;
        String phone = "";
        int gold;
        int goldSend;
        int timeCount;
        int timeCountSend;
        int inviteExpert;
        String vipExpire;
        Integer recomUserId;
        String recomDate;

        String sign;
        String birth;
        String address;
        int gender = -1;
        String payId;
        String payName;
        String weChat = "";
        String qq = "";
        int recomVisible = 1;
        int masterRecomVisible = 1;
        int invitedVisible = 1;
        String pendingPhone;
        String pendingCode;
        final List<String> signDates = new ArrayList<>();
        String dayOfCounts;
        int signVideoCount;
        int lotteryCount;
        int lotteryVideoCount;
        String cashPacketDate;
        boolean commented;
        final List<Bill> goldBills = new ArrayList<>();
        final List<Bill> timeBills = new ArrayList<>();
        final List<Exchange> exchanges = new ArrayList<>();
        final List<Map<String, String>> devices = new ArrayList<>();

        int goldTotal() {
            return gold + goldSend;
        }

        int minutesTotal() {
            return timeCount + timeCountSend;
        }
    }
}
