package stubserver.task;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.task.TaskBackend.Action;
import stubserver.task.TaskBackend.Msg;
import stubserver.task.TaskBackend.Refused;

/**
 * The feature actions on the task API: 15-day sign-in, daily red packet, new-user treasure boxes,
 * the CPL game ranking, invitations, task records and the one-yuan cash-out.
 */
final class FeatureActions {
    private final TaskActions t;
    private final TaskBackend b;

    FeatureActions(TaskActions t) {
        this.t = t;
        this.b = t.b;
    }

    void register(Map<String, Action> m) {
        registerSign(m);
        registerRedPackage(m);
        registerBoxes(m);
        registerGame(m);
        registerInvite(m);
        registerRecords(m);
    }

    private JsonObject cfg(String name) {
        return b.data().getAsJsonObject(name);
    }

    private static float round2(double v) {
        return Math.round(v * 100) / 100f;
    }

    // ---- 15-day sign-in: signDays holds the dates signed, one per day

    private boolean signedToday(TaskUser u) {
        return u.signDays.contains(TaskBackend.today());
    }

    private void registerSign(Map<String, Action> m) {
        m.put("taskSign/list", r -> {
            TaskUser u = r.u;
            JsonObject sign = cfg("sign");
            JsonArray moneys = sign.getAsJsonArray("moneys");
            int n = u.signDays.size();
            boolean today = signedToday(u);
            JsonArray days = new JsonArray();
            for (int d = 1; d <= moneys.size() + 1; d++) {
                JsonObject e = new JsonObject();
                e.addProperty("id", d);
                e.addProperty("day", d);
                e.addProperty("money", d <= moneys.size() ? moneys.get(d - 1).getAsFloat() : sign.get("lastMoney").getAsFloat());
                e.addProperty("costTask", d <= moneys.size() ? sign.get("costTask").getAsInt() : sign.get("lastDayTasks").getAsInt());
                e.addProperty("img", "http://static.tasks.example/sign_day" + d + ".png");
                int signStatus;
                String showDay;
                if (d <= n) {
                    signStatus = 0;
                    showDay = "已领取";
                    e.addProperty("status", 1);
                } else if (d == moneys.size() + 1) {
                    signStatus = u.signGivenUp ? 0 : n < moneys.size() ? 3 : today ? -1 : 4;
                    showDay = "第" + d + "天";
                    e.addProperty("status", 0);
                } else if (d == n + 1 && !today) {
                    signStatus = n == 0 ? 2 : 1;
                    showDay = missedDay(u) ? "补签" : "今天";
                    e.addProperty("status", 0);
                } else {
                    signStatus = d == n + 1 ? -1 : 0;
                    showDay = d == n + 1 ? "明天" : "第" + d + "天";
                    e.addProperty("status", 0);
                }
                e.addProperty("signStatus", signStatus);
                e.addProperty("showDay", showDay);
                days.add(e);
            }
            JsonObject data = new JsonObject();
            data.add("taskSigns", days);
            JsonArray recent = new JsonArray();
            for (JsonElement tk : b.data().getAsJsonArray("ticker")) {
                JsonObject x = tk.getAsJsonObject().deepCopy();
                x.addProperty("updateTime", System.currentTimeMillis());
                recent.add(x);
            }
            // then today's sign-ins, each with the money of the day it signed
            for (TaskUser other : b.users().values()) {
                if (signedToday(other)) {
                    JsonObject x = new JsonObject();
                    x.addProperty("nickName", other.nickName);
                    x.addProperty("faceUrl", other.faceUrl);
                    x.addProperty("money", moneys.get(Math.min(other.signDays.size(), moneys.size()) - 1).getAsFloat());
                    x.addProperty("updateTime", System.currentTimeMillis());
                    recent.add(x);
                }
            }
            data.add("recentSign", recent);
            data.addProperty("totalMoney", signedMoney(u));
            data.addProperty("totalCount", n);
            data.addProperty("times", n);
            data.addProperty("todaySign", today);
            data.addProperty("todayTask", TaskActions.doneToday(u));
            data.addProperty("task_count", TaskActions.doneToday(u));
            data.addProperty("isFirst", n == 0);
            data.addProperty("cashProcess", 2);
            return data;
        });
        m.put("taskSign/ticket", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("reissueTickets", 0);
            d.addProperty("ticket", r.u.vouchers.size());
            d.addProperty("sign", r.u.signDays.size());
            return d;
        });
        m.put("taskSign/sign/one", r -> {
            if (!r.u.signDays.isEmpty()) {
                throw new Refused(TaskBackend.FAIL, "首次签到已完成");
            }
            return signDay(r.u, r.i("id", 0));
        });
        m.put("taskSign/sign", r -> signDay(r.u, r.i("id", 0)));
        m.put("taskSign/canSignLastHongbao", r -> {
            JsonObject d = new JsonObject();
            int need = cfg("sign").get("lastDayTasks").getAsInt();
            d.addProperty("canSign", r.u.signDays.size() >= cfg("sign").getAsJsonArray("moneys").size()
                    && TaskActions.doneToday(r.u) >= need && !r.u.signGivenUp);
            JsonArray steps = new JsonArray();
            for (JsonObject task : b.tasks().values()) {
                if (!TaskActions.finished(r.u, task)) {
                    JsonObject cur = TaskActions.currentStep(r.u, task);
                    JsonObject s = new JsonObject();
                    s.add("adId", task.get("adId"));
                    s.add("logo", task.get("logo"));
                    s.add("title", task.get("title"));
                    s.add("describle", cur.get("title"));
                    s.add("reward", cur.get("reward"));
                    s.addProperty("jumpData", TaskActions.jumpData(task));
                    steps.add(s);
                }
            }
            d.add("steps", steps);
            return d;
        });
        m.put("taskSign/giveupSign", r -> {
            if (r.u.signDays.size() < cfg("sign").getAsJsonArray("moneys").size()) {
                throw new Refused(TaskBackend.FAIL, "还不能放弃");
            }
            r.u.signGivenUp = true;
            return new Msg("已放弃", null);
        });
        m.put("taskSign/finish", r -> {
            Set<String> logos = new LinkedHashSet<>();
            for (JsonObject rec : r.u.records) {
                if (TaskBackend.today().equals(rec.get("day").getAsString())) {
                    logos.add(rec.get("adLogo").getAsString() + "#" + rec.get("stepId").getAsInt());
                }
            }
            JsonArray a = new JsonArray();
            for (String l : logos) {
                a.add(l.substring(0, l.indexOf('#')));
            }
            return a;
        });
    }

    /** The day after the last one signed is past (before yesterday): the next sign makes it up. */
    private boolean missedDay(TaskUser u) {
        return !u.signDays.isEmpty() && u.signDays.get(u.signDays.size() - 1).compareTo(java.time.LocalDate.now().minusDays(1).toString()) < 0;
    }

    private float signedMoney(TaskUser u) {
        JsonArray moneys = cfg("sign").getAsJsonArray("moneys");
        float sum = 0;
        for (int i = 0; i < u.signDays.size() && i < moneys.size(); i++) {
            sum += moneys.get(i).getAsFloat();
        }
        return round2(sum);
    }

    /** Signs day id: only the next day, only once a day; the 16th needs today's tasks. */
    private Object signDay(TaskUser u, int id) throws Refused {
        JsonObject sign = cfg("sign");
        JsonArray moneys = sign.getAsJsonArray("moneys");
        if (signedToday(u)) {
            throw new Refused(TaskBackend.FAIL, "今天已经签到过了，明天再来");
        }
        int n = u.signDays.size();
        if (id != n + 1) {
            throw new Refused(TaskBackend.FAIL, "不能签到这一天");
        }
        float money;
        if (id > moneys.size()) {
            if (u.signGivenUp || TaskActions.doneToday(u) < sign.get("lastDayTasks").getAsInt()) {
                throw new Refused(TaskBackend.FAIL, "完成" + sign.get("lastDayTasks").getAsInt() + "个任务后才能领取");
            }
            money = sign.get("lastMoney").getAsFloat();
        } else {
            // after the first day: today's tasks (costTask), or makeUpTasks to make up a missed day
            int need = n == 0 ? 0 : sign.get(missedDay(u) ? "makeUpTasks" : "costTask").getAsInt();
            if (TaskActions.doneToday(u) < need) {
                throw new Refused(TaskBackend.FAIL, "完成" + need + "个任务后才能签到");
            }
            money = moneys.get(id - 1).getAsFloat();
        }
        u.signDays.add(missedDay(u) ? java.time.LocalDate.parse(u.signDays.get(n - 1)).plusDays(1).toString() : TaskBackend.today());
        u.balance += money;
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("money", money);
        d.addProperty("cashProcess", 2);
        d.addProperty("sign", u.signDays.size());
        return new Msg("签到成功，" + money + "元已到账", d);
    }

    // ---- daily red packet: -1 locked, 3 claimable (2 for users who must finish a task first),
    // 4 claimed (open tomorrow's), 0 tomorrow's opened, waiting

    private void rollPacket(TaskUser u) {
        if (!TaskBackend.today().equals(u.rpDay)) {
            u.rpDay = TaskBackend.today();
            u.rpStatus = -1;
            u.rpVideos = 0;
            u.rpMoney = cfg("redPackage").get("initialMoney").getAsDouble();
            u.rpSlots.clear();
            u.rpTypes.clear();
        }
        if (u.rpStatus == 2 && TaskActions.doneToday(u) > 0) {
            u.rpStatus = 3;
        }
    }

    private JsonObject packetEntity(TaskUser u) {
        JsonObject c = cfg("redPackage");
        JsonObject e = new JsonObject();
        e.addProperty("faceUrl", u.faceUrl);
        e.addProperty("currentStatus", u.rpStatus);
        e.addProperty("currrentInitialMoney", c.get("initialMoney").getAsFloat());
        e.addProperty("currentReceiveMoney", round2(u.rpMoney));
        e.addProperty("canReceiveStandardMoney", c.get("standardMoney").getAsFloat());
        e.addProperty("redSumMoney", round2(u.rpTotal));
        e.addProperty("redCount", u.rpDays);
        e.addProperty("watchVideoCount", c.get("videosToUnlock").getAsInt());
        e.addProperty("newUser", u.rpDays == 0);
        e.addProperty("badUser", u.badUser);
        JsonArray vos = new JsonArray();
        JsonObject cur = new JsonObject();
        cur.addProperty("status", u.rpStatus);
        cur.addProperty("current", 1);
        cur.addProperty("initialMoney", c.get("initialMoney").getAsFloat());
        cur.addProperty("receiveMoney", round2(u.rpMoney));
        cur.addProperty("upMoney", round2(u.rpMoney - c.get("initialMoney").getAsDouble()));
        cur.addProperty("tips", u.rpStatus == -1 ? "看视频解锁" : u.rpStatus == 3 ? "可领取" : "明日再来");
        vos.add(cur);
        JsonObject next = new JsonObject();
        next.addProperty("status", -1);
        next.addProperty("current", 0);
        next.addProperty("initialMoney", c.get("initialMoney").getAsFloat());
        next.addProperty("receiveMoney", c.get("initialMoney").getAsFloat());
        next.addProperty("tips", u.rpStatus == 0 ? "明日可领" : "明日红包");
        vos.add(next);
        e.add("redPackageVOS", vos);
        JsonArray slots = new JsonArray();
        for (int i = 1; i <= c.get("videoSlots").getAsInt(); i++) {
            JsonObject h = new JsonObject();
            h.addProperty("videoId", i);
            h.addProperty("userId", u.userId);
            h.addProperty("upMoney", c.get("upMoneyPerVideo").getAsFloat());
            h.addProperty("status", u.rpSlots.contains(i) ? 2 : 0);
            h.addProperty("type", 1);
            slots.add(h);
        }
        JsonObject video = new JsonObject();
        video.add("upTaskVideoList", slots);
        e.add("upTaskVideo", video);
        JsonArray more = new JsonArray();
        JsonObject share = new JsonObject();
        share.addProperty("type", 3);
        share.addProperty("title", "看视频分享");
        share.addProperty("tip", "提升" + c.get("shareUpMoney").getAsFloat() + "元");
        share.addProperty("doneNum", u.rpTypes.contains(3) ? 1 : 0);
        share.addProperty("standardNum", 1);
        share.addProperty("doneStatus", u.rpTypes.contains(3) ? 2 : 0);
        share.add("upReward", c.get("shareUpMoney"));
        more.add(share);
        JsonObject task = new JsonObject();
        task.addProperty("type", 2);
        task.addProperty("title", "完成1个任务");
        task.addProperty("tip", "提升" + c.get("taskUpMoney").getAsFloat() + "元");
        int done = Math.min(1, TaskActions.doneToday(u));
        task.addProperty("doneNum", done);
        task.addProperty("standardNum", 1);
        task.addProperty("doneStatus", u.rpTypes.contains(2) ? 2 : done >= 1 ? 1 : 0);
        task.add("upReward", c.get("taskUpMoney"));
        more.add(task);
        JsonObject ex = new JsonObject();
        ex.addProperty("type", 2);
        ex.addProperty("doneNum", done);
        ex.addProperty("standardNum", 1);
        ex.addProperty("doneStatus", u.rpTypes.contains(2) ? 2 : done >= 1 ? 1 : 0);
        ex.add("upMoney", c.get("taskUpMoney"));
        for (JsonObject rec : u.records) {
            if (TaskBackend.today().equals(rec.get("day").getAsString()) && !ex.has("ex")) {
                JsonObject x = new JsonObject();
                x.add("title", rec.get("title"));
                x.add("logo", rec.get("adLogo"));
                x.add("adStepName", rec.get("adStepName"));
                x.add("adId", rec.get("adId"));
                x.addProperty("reward", rec.get("reward").getAsLong() / 100f);
                ex.add("ex", x);
            }
        }
        e.add("upTaskEx", ex);
        JsonObject moreObj = new JsonObject();
        moreObj.add("upTaskMoreList", more);
        e.add("upTaskMore", moreObj);
        return e;
    }

    private void registerRedPackage(Map<String, Action> m) {
        m.put("redPackage/list", r -> {
            rollPacket(r.u);
            return packetEntity(r.u);
        });
        m.put("redPackage/unLockRedPackage", r -> {
            rollPacket(r.u);
            if (r.u.rpStatus != -1) {
                throw new Refused(TaskBackend.FAIL, "今日红包已解锁");
            }
            r.u.rpStatus = r.u.badUser && TaskActions.doneToday(r.u) == 0 ? 2 : 3;
            return new Msg("解锁成功", null);
        });
        m.put("redPackage/watchVideoTips", r -> {
            JsonObject c = cfg("redPackage");
            int type = r.i("type", 1);
            int number = r.i("number", 1);
            float up = type == 3 ? c.get("shareUpMoney").getAsFloat() : c.get("upMoneyPerVideo").getAsFloat();
            JsonObject d = new JsonObject();
            d.addProperty("needClick", false);
            d.addProperty("isCSKLClick", false);
            d.addProperty("firstTip", "观看第" + number + "个视频");
            d.addProperty("lastTips", "可提升" + up + "元");
            return d;
        });
        m.put("redPackage/receiveUptask", r -> {
            rollPacket(r.u);
            JsonObject c = cfg("redPackage");
            int type = r.i("type", 0);
            double up;
            if (type == 1) {
                int slot = r.u.rpSlots.size() + 1;
                if (slot > c.get("videoSlots").getAsInt()) {
                    throw new Refused(TaskBackend.FAIL, "今日视频红包已领完");
                }
                r.u.rpSlots.add(slot);
                up = c.get("upMoneyPerVideo").getAsDouble();
            } else {
                if (r.u.rpTypes.contains(type)) {
                    throw new Refused(TaskBackend.FAIL, "已经提升过了");
                }
                if (type == 2 && TaskActions.doneToday(r.u) == 0) {
                    throw new Refused(TaskBackend.FAIL, "请先完成任务");
                }
                r.u.rpTypes.add(type);
                up = type == 3 ? c.get("shareUpMoney").getAsDouble() : c.get("taskUpMoney").getAsDouble();
            }
            double before = r.u.rpMoney;
            r.u.rpMoney += up;
            JsonObject d = new JsonObject();
            d.addProperty("initialMoney", round2(before));
            d.addProperty("receiveMoney", round2(r.u.rpMoney));
            d.addProperty("upMoney", round2(up));
            return d;
        });
        m.put("redPackage/receiveRedPackage", r -> {
            rollPacket(r.u);
            if (r.u.rpStatus != 3) {
                throw new Refused(TaskBackend.FAIL, r.u.rpStatus == -1 ? "请先解锁红包" : r.u.rpStatus == 2 ? "请先完成一个任务" : "今日红包已领取");
            }
            double money = r.u.rpMoney;
            r.u.balance += money;
            r.u.rpDays++;
            r.u.rpTotal += money;
            r.u.rpStatus = 4;
            JsonObject row = new JsonObject();
            row.addProperty("price", round2(money));
            row.addProperty("status", 2);
            row.addProperty("statusName", "已到账");
            row.addProperty("cashTitle", "每日红包");
            row.addProperty("comment", "第" + r.u.rpDays + "天");
            row.addProperty("createTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            r.u.cashList.add(0, row);
            JsonObject d = new JsonObject();
            d.addProperty("message", "领取成功");
            d.addProperty("cashProcess", 2);
            d.addProperty("nickName", r.u.nickName);
            d.addProperty("redSumMoney", round2(r.u.rpTotal));
            d.addProperty("redCount", r.u.rpDays);
            d.addProperty("receiveMoney", round2(money));
            return d;
        });
        m.put("redPackage/openRedPackage", r -> {
            rollPacket(r.u);
            if (r.u.rpStatus != 4) {
                throw new Refused(TaskBackend.FAIL, "请先领取今日红包");
            }
            r.u.rpStatus = 0;
            return new Msg("明日红包已开启", null);
        });
        m.put("redPackage/cashList", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("redSumMoney", round2(r.u.rpTotal));
            d.addProperty("redCount", r.u.rpDays);
            d.add("list", TaskBackend.array(TaskBackend.page(r.u.cashList, r.i("pageIndex", 1), r.i("pageSize", 20))));
            return d;
        });
        m.put("redPackage/getScrollList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : b.data().getAsJsonArray("ticker")) {
                JsonObject x = new JsonObject();
                x.add("faceUrl", e.getAsJsonObject().get("faceUrl"));
                x.addProperty("comment", e.getAsJsonObject().get("nickName").getAsString() + "领取了" + e.getAsJsonObject().get("money").getAsFloat() + "元");
                a.add(x);
            }
            return a;
        });
    }

    // ---- treasure boxes: -1 locked (previous not opened), 0 games missing, 1 ready, 2 opened

    private int finishedTasks(TaskUser u) {
        int n = 0;
        for (JsonObject task : b.tasks().values()) {
            if (u.received.containsKey(task.get("adId").getAsInt()) && TaskActions.finished(u, task)) {
                n++;
            }
        }
        return n;
    }

    private int boxStatus(TaskUser u, JsonObject box) {
        int sort = box.get("sort").getAsInt();
        if (u.boxesOpened.contains(sort)) {
            return 2;
        }
        if (sort > 1 && !u.boxesOpened.contains(sort - 1)) {
            return -1;
        }
        return finishedTasks(u) >= box.get("gameNum").getAsInt() ? 1 : 0;
    }

    private void registerBoxes(Map<String, Action> m) {
        m.put("treasureBox/getTreasureBoxList", r -> {
            JsonArray a = new JsonArray();
            int total = 0;
            for (JsonElement e : b.data().getAsJsonArray("treasureBoxes")) {
                total += e.getAsJsonObject().get("gameNum").getAsInt();
            }
            for (JsonElement e : b.data().getAsJsonArray("treasureBoxes")) {
                JsonObject box = e.getAsJsonObject();
                JsonObject x = box.deepCopy();
                x.addProperty("status", boxStatus(r.u, box));
                x.addProperty("gameNumDone", Math.min(finishedTasks(r.u), box.get("gameNum").getAsInt()));
                x.addProperty("totalGameNum", total);
                a.add(x);
            }
            return a;
        });
        m.put("treasureBox/getTreasureBoxUserList", r -> {
            JsonArray a = new JsonArray();
            int i = 0;
            for (JsonElement e : b.data().getAsJsonArray("ticker")) {
                JsonObject x = new JsonObject();
                x.add("faceUrl", e.getAsJsonObject().get("faceUrl"));
                x.add("userNick", e.getAsJsonObject().get("nickName"));
                x.addProperty("boxSort", ++i);
                a.add(x);
            }
            for (TaskUser other : b.users().values()) {
                for (int sort : other.boxesOpened) {
                    JsonObject x = new JsonObject();
                    x.addProperty("faceUrl", other.faceUrl);
                    x.addProperty("userNick", other.nickName);
                    x.addProperty("boxSort", sort);
                    a.add(x);
                }
            }
            return a;
        });
        m.put("treasureBox/homeBuoy", r -> {
            int boxes = b.data().getAsJsonArray("treasureBoxes").size();
            boolean show = r.i("type", 1) == 2 ? r.u.boxesOpened.isEmpty() : r.u.boxesOpened.size() < boxes;
            JsonObject d = new JsonObject();
            d.addProperty("isShow", show);
            d.addProperty("msg", show ? "新人宝箱待开启" : "宝箱已全部开启");
            return d;
        });
        m.put("treasureBox/openTreasureBox", r -> {
            int sort = r.i("sort", 0);
            for (JsonElement e : b.data().getAsJsonArray("treasureBoxes")) {
                JsonObject box = e.getAsJsonObject();
                if (box.get("sort").getAsInt() == sort) {
                    int st = boxStatus(r.u, box);
                    if (st == 2) {
                        throw new Refused(TaskBackend.FAIL, "宝箱已开启");
                    }
                    if (st != 1) {
                        throw new Refused(TaskBackend.FAIL, st == -1 ? "请先开启上一个宝箱" : "完成" + box.get("gameNum").getAsInt() + "个游戏任务后开启");
                    }
                    r.u.boxesOpened.add(sort);
                    r.u.balance += box.get("rewardReal").getAsDouble();
                    return new Msg("恭喜获得" + box.get("rewardReal").getAsFloat() + "元", null);
                }
            }
            throw new Refused(TaskBackend.FAIL, "宝箱不存在");
        });
    }

    // ---- CPL game ("大富翁"): the user's CPL earnings this period against the seeded players

    /** A record of a CPL task (adDataType 1); a record without the field is none. */
    private static boolean isCpl(JsonObject rec) {
        return rec.has("adDataType") && rec.get("adDataType").getAsInt() == 1;
    }

    private float cplEarned(TaskUser u) {
        return cplEarned(u, 0);
    }

    /** The user's CPL earnings in the race period (0 this one, -1 the one before). */
    private float cplEarned(TaskUser u, int period) {
        String[] days = {t.racePeriod(period)[0].toString(), t.racePeriod(period)[1].toString()};
        float sum = 0;
        for (JsonObject rec : u.records) {
            String day = rec.get("day").getAsString();
            if (isCpl(rec) && day.compareTo(days[0]) >= 0 && day.compareTo(days[1]) <= 0) {
                sum += rec.get("reward").getAsLong() / 100f;
            }
        }
        return sum;
    }

    private List<JsonObject> ranking(TaskUser u, int period) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : cfg("dfw").getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject x = new JsonObject();
            x.add("userId", p.get("userId"));
            x.add("nickName", p.get("nickName"));
            x.add("icon", p.get("icon"));
            x.addProperty("cplReward", period == 0 ? p.get("cplReward").getAsFloat() : p.get("prevReward").getAsFloat());
            l.add(x);
        }
        JsonObject me = new JsonObject();
        me.addProperty("userId", u.userId);
        me.addProperty("nickName", u.nickName);
        me.addProperty("icon", u.faceUrl);
        me.addProperty("cplReward", cplEarned(u, period));
        l.add(me);
        l.sort(Comparator.comparing((JsonObject x) -> -x.get("cplReward").getAsFloat()));
        JsonArray rewards = cfg("dfw").getAsJsonArray("rewards");
        for (int i = 0; i < l.size(); i++) {
            l.get(i).addProperty("sort", String.valueOf(i + 1));
            l.get(i).addProperty("reward", i < rewards.size() ? rewards.get(i).getAsInt() : 0);
        }
        return l;
    }

    private int chancesLeft(TaskUser u) {
        int times = 1;
        for (JsonElement e : cfg("dfw").getAsJsonArray("chances")) {
            if (u.chancesClaimed.contains(e.getAsJsonObject().get("id").getAsInt())) {
                times += e.getAsJsonObject().get("addChance").getAsInt();
            }
        }
        return times - u.diceUsed;
    }

    private void registerGame(Map<String, Action> m) {
        m.put("dfw/activity", r -> {
            JsonObject c = cfg("dfw");
            JsonObject d = new JsonObject();
            d.add("title", c.get("title"));
            java.time.LocalDate[] now = t.racePeriod(0);
            d.addProperty("start", now[0].toString());
            d.addProperty("end", now[1].toString());
            d.addProperty("times", chancesLeft(r.u));
            d.addProperty("position", r.u.dicePosition);
            JsonArray rewards = new JsonArray();
            for (int i = 0; i < c.getAsJsonArray("rewards").size(); i++) {
                JsonObject x = new JsonObject();
                x.addProperty("position", i + 1);
                x.addProperty("reward", c.getAsJsonArray("rewards").get(i).getAsFloat());
                rewards.add(x);
            }
            d.add("rewards", rewards);
            return d;
        });
        m.put("dfw/activity/join", r -> {
            if (chancesLeft(r.u) <= 0) {
                throw new Refused(TaskBackend.FAIL, "没有摇骰子次数了");
            }
            int point = (r.u.userId + r.u.diceUsed * 5) % 6 + 1;
            r.u.diceUsed++;
            r.u.dicePosition += point;
            float reward = point / 10f;
            r.u.balance += reward;
            JsonObject d = new JsonObject();
            d.addProperty("point", point);
            d.addProperty("reward", reward);
            d.addProperty("position", r.u.dicePosition);
            return d;
        });
        m.put("dfw/chance", r -> {
            float earned = cplEarned(r.u);
            JsonObject d = new JsonObject();
            d.addProperty("cplReward", earned);
            d.addProperty("activityReward", round2(r.u.diceUsed > 0 ? r.u.dicePosition / 10f : 0));
            JsonArray a = new JsonArray();
            for (JsonElement e : cfg("dfw").getAsJsonArray("chances")) {
                JsonObject ch = e.getAsJsonObject().deepCopy();
                int id = ch.get("id").getAsInt();
                ch.addProperty("status", r.u.chancesClaimed.contains(id) ? 3 : earned >= ch.get("targetReward").getAsFloat() ? 1 : 2);
                a.add(ch);
            }
            d.add("chances", a);
            return d;
        });
        m.put("dfw/chance/receive", r -> {
            int id = r.i("chanceId", 0);
            for (JsonElement e : cfg("dfw").getAsJsonArray("chances")) {
                JsonObject ch = e.getAsJsonObject();
                if (ch.get("id").getAsInt() == id) {
                    if (r.u.chancesClaimed.contains(id)) {
                        throw new Refused(TaskBackend.FAIL, "已领取");
                    }
                    if (cplEarned(r.u) < ch.get("targetReward").getAsFloat()) {
                        throw new Refused(TaskBackend.FAIL, "还未达到领取条件");
                    }
                    r.u.chancesClaimed.add(id);
                    return new Msg("获得" + ch.get("addChance").getAsInt() + "次机会", null);
                }
            }
            throw new Refused(TaskBackend.FAIL, "机会不存在");
        });
        m.put("dfw/reward/record", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("cplReward", cplEarned(r.u));
            d.addProperty("activityReward", 0f);
            JsonArray day = new JsonArray();
            for (JsonObject rec : r.u.records) {
                if (isCpl(rec)) {
                    JsonObject x = new JsonObject();
                    x.add("title", rec.get("title"));
                    x.add("createTime", rec.get("day"));
                    x.addProperty("reward", rec.get("reward").getAsLong() / 100f);
                    day.add(x);
                }
            }
            JsonArray list = new JsonArray();
            list.add(day);
            d.add("list", list);
            return d;
        });
        m.put("dfw/reward/ranking", r -> {
            List<JsonObject> all = ranking(r.u, r.i("period", 0));
            JsonObject d = new JsonObject();
            d.add("list", TaskBackend.array(TaskBackend.page(all, r.i("pageIndex", 1), r.i("pageSize", 10))));
            for (JsonObject x : all) {
                if (x.get("userId").getAsInt() == r.u.userId) {
                    d.add("userRanking", x);
                }
            }
            return d;
        });
        m.put("dfw/reward/ranking/detail", r -> {
            int who = r.i("tUserId", 0);
            JsonArray a = new JsonArray();
            for (JsonElement e : cfg("dfw").getAsJsonArray("players")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("userId").getAsInt() == who) {
                    for (JsonElement g : p.getAsJsonArray("games")) {
                        JsonObject task = t.task(g.getAsInt());
                        JsonObject x = new JsonObject();
                        x.add("title", task.get("title"));
                        x.add("icon", task.get("logo"));
                        x.addProperty("jumpData", TaskActions.jumpData(task));
                        x.addProperty("reward", p.get("cplReward").getAsFloat() / p.getAsJsonArray("games").size());
                        a.add(x);
                    }
                }
            }
            if (who == r.u.userId) {
                for (JsonObject rec : r.u.records) {
                    if (isCpl(rec)) {
                        JsonObject x = new JsonObject();
                        x.add("title", rec.get("title"));
                        x.add("icon", rec.get("adLogo"));
                        x.add("jumpData", rec.get("jumpData"));
                        x.addProperty("reward", rec.get("reward").getAsLong() / 100f);
                        a.add(x);
                    }
                }
            }
            return a;
        });
        m.put("dfw/reward/rankingAndTop3Img", r -> {
            List<JsonObject> all = ranking(r.u, r.i("period", 0));
            JsonArray top = new JsonArray();
            for (int i = 0; i < Math.min(3, all.size()); i++) {
                JsonObject x = new JsonObject();
                x.add("icon", all.get(i).get("icon"));
                x.add("reward", all.get(i).get("reward"));
                // the place, which the page prints as 第%s名
                x.add("title", all.get(i).get("sort"));
                top.add(x);
            }
            JsonObject d = new JsonObject();
            d.add("rankingList", top);
            d.addProperty("rankingTotal", all.size());
            return d;
        });
    }

    // ---- invitations: the user's apprentices are the app users who signed in with their invite code

    /**
     * The user's apprentices, as the app API names them, each with what it earned on tasks (yuan)
     * and whether the user confirmed it (kept in u.disciples between calls).
     */
    private List<JsonObject> disciples(TaskUser u) {
        List<JsonObject> list = new ArrayList<>();
        for (Map<String, Object> invitee : b.invitees.apply(u.userId)) {
            JsonObject d = TaskBackend.toJson(invitee).getAsJsonObject();
            int id = d.get("userId").getAsInt();
            TaskUser son = b.users().get(id);
            long cents = 0;
            for (JsonObject rec : son == null ? List.<JsonObject>of() : son.records) {
                cents += rec.get("reward").getAsLong();
            }
            d.addProperty("money", cents / 100f);
            d.addProperty("confirmed", u.disciples.stream().anyMatch(o -> o.get("userId").getAsInt() == id && o.get("confirmed").getAsBoolean()));
            list.add(d);
        }
        u.disciples.clear();
        u.disciples.addAll(list);
        return list;
    }

    private void registerInvite(Map<String, Action> m) {
        m.put("user/recom/getActivityPopup", r -> {
            JsonObject jump = new JsonObject();
            jump.addProperty("imgSrc", "http://static.tasks.example/invite_popup.png");
            jump.addProperty("width", 600);
            jump.addProperty("height", 800);
            jump.addProperty("aimType", "inner");
            jump.addProperty("aim", "invite_more");
            JsonObject e = new JsonObject();
            e.addProperty("contentValue", TaskBackend.enc(jump.toString()));
            JsonArray a = new JsonArray();
            a.add(e);
            return a;
        });
        m.put("user/recom/sum", r -> {
            float total = 0;
            for (JsonObject d : disciples(r.u)) {
                total += d.get("money").getAsFloat();
            }
            JsonObject d = new JsonObject();
            d.addProperty("inviteCode", String.valueOf(r.u.userId));
            d.addProperty("userId", r.u.userId);
            d.addProperty("totalNumber", disciples(r.u).size());
            d.addProperty("totalReward", round2(total));
            d.addProperty("todayNumber", disciples(r.u).stream().filter(x -> TaskBackend.today().equals(x.get("createTime").getAsString())).count());
            d.addProperty("todayReward", 0f);
            return d;
        });
        m.put("user/recom/getScrolList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : b.data().getAsJsonArray("ticker")) {
                JsonObject x = new JsonObject();
                x.add("faceUrl", e.getAsJsonObject().get("faceUrl"));
                x.addProperty("text", e.getAsJsonObject().get("nickName").getAsString() + "邀请好友获得" + e.getAsJsonObject().get("money").getAsFloat() + "元");
                a.add(x);
            }
            return a;
        });
        m.put("user/recom/getQRCode", r -> share(r.u, 0, r.i("shareFor", 0)));
        m.put("user/recom/getQRCodePoster", r -> {
            JsonArray a = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                a.add(share(r.u, i, r.i("shareFor", 0)));
            }
            return a;
        });
        m.put("user/recom/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : TaskBackend.page(disciples(r.u), r.i("pageIndex", 1), r.i("pageSize", 10))) {
                a.add(d);
            }
            return a;
        });
        m.put("user/recom/getUserRecomData", r -> {
            String son = r.s("sonUserId");
            List<JsonObject> match = new ArrayList<>();
            int valid = 0;
            for (JsonObject d : disciples(r.u)) {
                if (d.get("confirmed").getAsBoolean()) {
                    valid++;
                }
                if (son.isEmpty() || son.equals(String.valueOf(d.get("userId").getAsInt()))) {
                    match.add(d);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("number", disciples(r.u).size());
            d.addProperty("valid", valid);
            d.add("list", TaskBackend.array(TaskBackend.page(match, r.i("pageIndex", 1), r.i("pageSize", 10))));
            return d;
        });
        m.put("user/recom/confirmOrCancelSonUser", r -> {
            int son = r.i("sonUserId", 0);
            for (JsonObject d : disciples(r.u)) {
                if (d.get("userId").getAsInt() == son) {
                    boolean confirm = r.i("currentConfirmFlag", 0) == 0;
                    d.addProperty("confirmed", confirm);
                    return new Msg(confirm ? "已确认" : "已取消", null);
                }
            }
            throw new Refused(TaskBackend.FAIL, "没有这个徒弟");
        });
        m.put("user/recom/incomList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : TaskBackend.page(disciples(r.u), r.i("pageIndex", 1), r.i("pageSize", 10))) {
                JsonObject x = new JsonObject();
                x.add("faceUrl", d.get("faceUrl"));
                x.add("nickName", d.get("nickName"));
                x.add("money", d.get("money"));
                JsonArray children = new JsonArray();
                JsonObject c = new JsonObject();
                c.addProperty("date", TaskBackend.today());
                c.addProperty("desc", "徒弟完成任务分成");
                c.add("money", d.get("money"));
                c.addProperty("tag", d.get("confirmed").getAsBoolean() ? "有效" : "待确认");
                children.add(c);
                x.add("children", children);
                a.add(x);
            }
            return a;
        });
    }

    private JsonObject share(TaskUser u, int poster, int shareFor) {
        JsonObject s = new JsonObject();
        s.addProperty("shareType", 1);
        s.addProperty("title", "一起来赚零花钱");
        s.addProperty("text", u.nickName + "邀请你一起做任务赚钱");
        s.addProperty("url", "http://h5.tasks.example/invite?code=" + u.userId + "&for=" + shareFor);
        s.addProperty("fileUrl", "http://static.tasks.example/poster" + poster + "_" + u.userId + ".png");
        s.addProperty("width", 750);
        s.addProperty("height", 1334);
        return s;
    }

    // ---- task records and the one-yuan cash-out

    private JsonObject medals(TaskUser u) {
        int jin = 0;
        int yin = 0;
        int tong = 0;
        for (JsonObject rec : u.records) {
            long cents = rec.get("reward").getAsLong();
            if (cents >= 200) {
                jin++;
            } else if (cents >= 50) {
                yin++;
            } else {
                tong++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("jin", jin);
        d.addProperty("yin", yin);
        d.addProperty("tong", tong);
        return d;
    }

    private void registerRecords(Map<String, Action> m) {
        m.put("aid/playing/getExList", r -> {
            t.reviewTick(r.u);
            JsonObject d = medals(r.u);
            d.add("list", TaskBackend.array(TaskBackend.page(r.u.records, r.i("pageNum", 1), r.i("pageSize", 50))));
            return d;
        });
        m.put("experience/getExNumByType", r -> {
            t.reviewTick(r.u);
            return medals(r.u);
        });
        m.put("DNaccount/canGetOneYuan", r -> {
            JsonObject c = cfg("oneCash");
            int done = r.u.records.size();
            JsonArray rewards = new JsonArray();
            JsonArray logos = new JsonArray();
            int i = 0;
            for (JsonElement e : c.getAsJsonArray("ladder")) {
                JsonObject step = e.getAsJsonObject();
                rewards.add(step.get("reward").getAsLong());
                logos.add(step.get("logo").getAsString() + (done > i ? "" : "?loked"));
                i++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("status", r.u.oneYuanCashed ? 0 : done >= c.get("tasksNeeded").getAsInt() ? 1 : -1);
            d.add("reward", rewards);
            d.add("adDOLogo", logos);
            return d;
        });
        m.put("DNaccount/cash/oneYuan", r -> {
            JsonObject c = cfg("oneCash");
            if (r.u.oneYuanCashed) {
                throw new Refused(TaskBackend.FAIL, "已经提现过了");
            }
            if (r.u.records.size() < c.get("tasksNeeded").getAsInt()) {
                throw new Refused(TaskBackend.FAIL, "完成" + c.get("tasksNeeded").getAsInt() + "个任务后可提现");
            }
            r.u.oneYuanCashed = true;
            return new Msg(r.i("dataType", 1) == 2 ? "1元已提现到支付宝账户中" : "1元已提现到微信账户中", null);
        });
    }
}
