/*
 * Serves a task backend's JSON actions from in-memory state: register puts one handler per action
 * path into the map, and FeatureActions adds its own handlers through this instance. Every handler
 * reads the task catalog and config from TaskBackend and reads or changes the calling TaskUser's
 * received tasks, step states, vouchers, balance and records. A step's state goes 0 (open), then 1
 * (in review) or 3 (failed), then 2 (paid). pay is the one place that sets a step to 2: it adds
 * the step's reward plus the unspent cards for its place to the balance and prepends a record.
 * reviewTick runs before the list and detail actions and pays the reviews whose wait is over, so
 * those actions show current progress.
 */
package stubserver.task;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.task.TaskBackend.Action;
import stubserver.task.TaskBackend.Msg;
import stubserver.task.TaskBackend.Refused;
import stubserver.task.TaskBackend.Req;
import stubserver.task.TaskUser.Received;
import stubserver.task.TaskUser.StepState;

/**
 * The task actions: task lists and details, receiving, step progress (time, answers, uploads and
 * review, CPL levels), vouchers, config, statistics and the home red packets. The sign-in, daily
 * red packet, treasure box, CPL game, invite and record actions are in FeatureActions.
 */
final class TaskActions {
    final TaskBackend b;

    private TaskActions(TaskBackend b) {
        this.b = b;
    }

    static void register(TaskBackend b, Map<String, Action> m) {
        TaskActions t = new TaskActions(b);
        t.registerTasks(m);
        new FeatureActions(t).register(m);
    }

    // ---- catalog and per-user task state

    JsonObject task(int adId) throws Refused {
        JsonObject t = b.tasks().get(adId);
        if (t == null) {
            throw new Refused(TaskBackend.FAIL, "任务不存在");
        }
        return t;
    }

    static List<JsonObject> steps(JsonObject task) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : task.getAsJsonArray("steps")) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    static int adIdOfStep(Map<Integer, JsonObject> tasks, int stepId) {
        for (JsonObject t : tasks.values()) {
            for (JsonObject s : steps(t)) {
                if (s.get("stepId").getAsInt() == stepId) {
                    return t.get("adId").getAsInt();
                }
            }
        }
        return 0;
    }

    JsonObject step(JsonObject task, int stepId) throws Refused {
        for (JsonObject s : steps(task)) {
            if (s.get("stepId").getAsInt() == stepId) {
                return s;
            }
        }
        throw new Refused(TaskBackend.FAIL, "步骤不存在");
    }

    Received received(TaskUser u, int adId) throws Refused {
        Received r = u.received.get(adId);
        if (r == null || r.givenUp) {
            throw new Refused(TaskBackend.FAIL, "请先领取任务");
        }
        return r;
    }

    static StepState state(Received r, int stepId) {
        StepState s = r.steps.get(stepId);
        if (s == null) {
            s = new StepState();
            r.steps.put(stepId, s);
        }
        return s;
    }

    static int status(TaskUser u, int adId, int stepId) {
        Received r = u.received.get(adId);
        StepState s = r == null ? null : r.steps.get(stepId);
        return s == null ? 0 : s.status;
    }

    /** The user's cards not yet spent. */
    static JsonArray unspentVouchers(TaskUser u) {
        JsonArray a = new JsonArray();
        for (JsonObject v : u.vouchers) {
            if (v.get("status").getAsInt() == 0) {
                a.add(v);
            }
        }
        return a;
    }

    /** Whether a card is unspent and goes with the step at that place (1 = the first) of a task. */
    static boolean cardForPlace(JsonObject v, int order) {
        return v.get("status").getAsInt() == 0 && v.get("stepNum").getAsInt() == order;
    }

    static boolean finished(TaskUser u, JsonObject task) {
        for (JsonObject s : steps(task)) {
            if (status(u, task.get("adId").getAsInt(), s.get("stepId").getAsInt()) != 2) {
                return false;
            }
        }
        return true;
    }

    /** The first step not yet done, or the last one. */
    static JsonObject currentStep(TaskUser u, JsonObject task) {
        List<JsonObject> l = steps(task);
        for (JsonObject s : l) {
            if (status(u, task.get("adId").getAsInt(), s.get("stepId").getAsInt()) != 2) {
                return s;
            }
        }
        return l.get(l.size() - 1);
    }

    /** Pays a step once: money, a record; false when it was paid before. */
    boolean pay(TaskUser u, JsonObject task, JsonObject step) throws Refused {
        Received r = received(u, task.get("adId").getAsInt());
        StepState s = state(r, step.get("stepId").getAsInt());
        if (s.status == 2) {
            return false;
        }
        s.status = 2;
        s.doneDay = TaskBackend.today();
        float reward = step.get("reward").getAsFloat();
        // the unspent cards for the step's place in the task are paid with it and spent
        int order = steps(task).indexOf(step) + 1;
        for (JsonObject v : u.vouchers) {
            if (cardForPlace(v, order)) {
                v.addProperty("status", 1);
                v.addProperty("stepId", step.get("stepId").getAsInt());
                reward += v.get("voucherNum").getAsFloat();
            }
        }
        u.balance += reward;
        JsonObject rec = new JsonObject();
        rec.addProperty("adId", task.get("adId").getAsInt());
        rec.addProperty("title", task.get("title").getAsString());
        rec.addProperty("adLogo", task.get("logo").getAsString());
        rec.addProperty("adStepName", step.get("title").getAsString());
        rec.addProperty("stepId", step.get("stepId").getAsInt());
        rec.addProperty("stepType", medal(Math.round(reward * 100)));
        rec.addProperty("reward", Math.round(reward * 100));
        rec.addProperty("newReward", 0);
        rec.addProperty("vipReward", 0);
        rec.addProperty("totalEarn", Math.round(u.balance * 100));
        rec.addProperty("status", 1);
        rec.addProperty("dataSource", 0);
        rec.addProperty("adDataType", task.get("dataType").getAsInt());
        rec.addProperty("createTime", System.currentTimeMillis());
        rec.addProperty("day", TaskBackend.today());
        rec.addProperty("jumpData", jumpData(task));
        u.records.add(0, rec);
        return true;
    }

    /**
     * The CPL race's period that holds today (period 0) or the one before it (-1): periods of
     * dfw.days days, counted from dfw.firstStart.
     */
    java.time.LocalDate[] racePeriod(int period) {
        JsonObject c = b.data().getAsJsonObject("dfw");
        int days = c.get("days").getAsInt();
        java.time.LocalDate start = java.time.LocalDate.parse(c.get("firstStart").getAsString()).plusDays((raceIssue(period) - 1) * days);
        return new java.time.LocalDate[]{start, start.plusDays(days - 1)};
    }

    /** The number of the race's period 0 or -1 (the first period is 1); CPL tasks name the current one as their issue. */
    long raceIssue(int period) {
        JsonObject c = b.data().getAsJsonObject("dfw");
        java.time.LocalDate first = java.time.LocalDate.parse(c.get("firstStart").getAsString());
        return Math.floorDiv(java.time.temporal.ChronoUnit.DAYS.between(first, java.time.LocalDate.now()), c.get("days").getAsInt()) + (period < 0 ? 0 : 1);
    }

    /** A record's medal as the records page tags it (stepType): 0 gold from 2 yuan, 1 silver from 0.5, else 2 bronze. */
    static int medal(long cents) {
        return cents >= 200 ? 0 : cents >= 50 ? 1 : 2;
    }

    /** Reviews whose time has come pass, and their steps are paid. */
    void reviewTick(TaskUser u) throws Refused {
        long now = System.currentTimeMillis();
        for (Received r : u.received.values()) {
            JsonObject task = b.tasks().get(r.adId);
            for (Map.Entry<Integer, StepState> e : r.steps.entrySet()) {
                if (e.getValue().status == 1 && !r.givenUp) {
                    JsonObject step = step(task, e.getKey());
                    long wait = step.has("reviewSeconds") ? step.get("reviewSeconds").getAsLong() * 1000 : 0;
                    if (e.getValue().submittedAt + wait <= now) {
                        pay(u, task, step);
                    }
                }
            }
        }
    }

    /** Steps the user finished today. */
    static int doneToday(TaskUser u) {
        int n = 0;
        for (JsonObject rec : u.records) {
            if (TaskBackend.today().equals(rec.get("day").getAsString())) {
                n++;
            }
        }
        return n;
    }

    static String jumpData(JsonObject task) {
        JsonObject j = new JsonObject();
        j.addProperty("aimType", "inner");
        j.addProperty("aim", "exp_random");
        j.addProperty("title", task.get("title").getAsString());
        j.addProperty("dataType", task.get("dataType").getAsInt());
        j.addProperty("sourceType", task.get("sourceType").getAsInt());
        j.addProperty("adAimType", task.get("aimType").getAsInt());
        j.addProperty("param", String.valueOf(task.get("adId").getAsInt()));
        return j.toString();
    }

    JsonObject stepJson(TaskUser u, JsonObject task, JsonObject step) {
        int adId = task.get("adId").getAsInt();
        int stepId = step.get("stepId").getAsInt();
        JsonObject s = new JsonObject();
        s.addProperty("stepId", stepId);
        s.addProperty("stepType", step.get("stepType").getAsInt());
        s.addProperty("stepAdType", (step.has("stepAdType") ? step : task).get(step.has("stepAdType") ? "stepAdType" : "aimType").getAsInt());
        boolean current = step == currentStep(u, task);
        s.addProperty("thisToday", current ? 1 : 0);
        s.addProperty("title", step.get("title").getAsString());
        s.addProperty("describle", step.get("describle").getAsString());
        s.addProperty("reward", step.get("reward").getAsFloat());
        s.addProperty("packageId", task.get("packageId").getAsString());
        int st = status(u, adId, stepId);
        Received got = u.received.get(adId);
        // the step as the app reads it: -2 not started, -1 failed, 1 done, 2 to come, 3 under way, 4 in review;
        // the answer pages know no -2: they load an open question (3) before the task is received
        s.addProperty("status", got == null || got.givenUp ? (step.has("questions") && current ? 3 : -2) : st == 2 ? 1 : st == 1 ? 4 : st == 3 ? -1 : current ? 3 : 2);
        // and as the upload screens show it: -2 not started, 1 in progress, 0 in review, 2/3 over
        s.addProperty("showStatus", got == null || got.givenUp ? -2 : st == 0 ? 1 : st == 1 ? 0 : st);
        s.addProperty("todayTaskDone", st == 2 ? 1 : 0);
        StepState ss = got == null ? null : got.steps.get(stepId);
        if (step.has("stepTime")) {
            int need = step.get("stepTime").getAsInt();
            // the step's day as the app reads it (今天 is the step played today: done today, or the current one)
            List<JsonObject> all = steps(task);
            int index = all.indexOf(step);
            StepState before = index > 0 && got != null ? got.steps.get(all.get(index - 1).get("stepId").getAsInt()) : null;
            boolean today = ss != null && TaskBackend.today().equals(ss.doneDay) || current && (before == null || !TaskBackend.today().equals(before.doneDay));
            s.addProperty("stepTime", today ? "今天" : "第" + (index + 1) + "天");
            s.addProperty("remainTime", Math.max(0, need - (ss == null ? 0 : ss.seconds)));
        }
        return s;
    }

    /** A task as TaskEntity reads it, with the user's progress. */
    JsonObject taskJson(TaskUser u, JsonObject task) {
        int adId = task.get("adId").getAsInt();
        JsonObject t = new JsonObject();
        for (String k : new String[]{"adId", "title", "subTitle", "logo", "packageId", "channel", "channelKey", "dataType", "aimType",
                "sourceType", "typeId", "description", "copyContent", "marketPackageId", "marketName", "downUrl",
                "marketDownUrl", "addFeildTips", "accountType", "remainDay", "size"}) {
            if (task.has(k)) {
                t.add(k, task.get(k));
            }
        }
        for (String k : new String[]{"downUrl", "marketDownUrl"}) {
            if (t.has(k) && t.get(k).getAsString().startsWith("download/")) {
                t.addProperty(k, b.base + t.get(k).getAsString());
            }
        }
        t.add("labels", task.has("labels") ? task.get("labels") : new JsonArray());
        t.add("icon", task.get("logo"));
        t.add("describle", task.has("description") ? task.get("description") : task.get("subTitle"));
        Received r = u.received.get(adId);
        boolean done = finished(u, task);
        int status = r == null ? 0 : r.givenUp ? 3 : done ? 2 : 1;
        t.addProperty("status", status);
        // the task as the detail screens show it: -2 not started, 0 in progress, 1 in review, 2 done
        boolean review = false;
        for (JsonObject s : steps(task)) {
            review |= status(u, adId, s.get("stepId").getAsInt()) == 1;
        }
        t.addProperty("showStatus", status == 0 || status == 3 ? -2 : done ? 2 : review ? 1 : 0);
        t.addProperty("guidedStep", task.has("guidedStep") ? task.get("guidedStep").getAsString() : "");
        float all = 0;
        float earned = 0;
        JsonArray adSteps = new JsonArray();
        int doneSteps = 0;
        for (JsonObject s : steps(task)) {
            all += s.get("reward").getAsFloat();
            if (status(u, adId, s.get("stepId").getAsInt()) == 2) {
                earned += s.get("reward").getAsFloat();
                doneSteps++;
            }
            adSteps.add(stepJson(u, task, s));
        }
        t.add("adSteps", adSteps);
        t.addProperty("incomeAll", all);
        t.addProperty("reward", all);
        // the received-tasks history (TaskListAdapter) reads it in 1/10000 yuan
        t.addProperty("totalReward", Math.round(all * 10000));
        t.addProperty("totalEarnMoney", earned);
        t.addProperty("stepNum", steps(task).size());
        t.addProperty("stepDone", doneSteps);
        t.addProperty("stepId", currentStep(u, task).get("stepId").getAsInt());
        t.addProperty("orderIndex", steps(task).indexOf(currentStep(u, task)) + 1);
        // an unreceived task expires as it would if received now
        long expire = (r == null ? System.currentTimeMillis() : r.receivedAt) + task.get("remainDay").getAsLong() * 86400000L;
        t.addProperty("expireTime", expire);
        t.addProperty("remainTime", r == null ? 0 : (int) Math.max(0, (expire - System.currentTimeMillis()) / 1000));
        t.addProperty("jumpData", jumpData(task));
        if (isCpl(task)) {
            t.addProperty("issueNO", raceIssue(0));
            // the game account the user bound (the CPL page shows it, locked)
            t.addProperty("phone", u.cplPhone.getOrDefault(adId, ""));
        }
        return t;
    }

    List<JsonObject> taskList(TaskUser u, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : b.tasks().values()) {
            if (keep.test(t)) {
                l.add(taskJson(u, t));
            }
        }
        return l;
    }

    /** Tasks in progress: received, not given up, not finished. */
    boolean doing(TaskUser u, JsonObject t) {
        Received r = u.received.get(t.get("adId").getAsInt());
        return r != null && !r.givenUp && !finished(u, t);
    }

    static boolean isCpl(JsonObject t) {
        return t.get("dataType").getAsInt() == 1;
    }

    static boolean isUpload(JsonObject t) {
        int aim = t.get("aimType").getAsInt();
        return aim >= 1 && aim <= 4 || aim >= 9 && aim <= 12;
    }

    // ---- registration

    private void registerTasks(Map<String, Action> m) {
        m.put("config/list", r -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonElement> e : b.data().getAsJsonObject("config").entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("contentKey", e.getKey());
                c.add("contentValue", e.getValue());
                a.add(c);
            }
            return a;
        });
        m.put("aid/type/list", r -> b.data().getAsJsonArray("categories"));
        m.put("aid/thirdWall/get", r -> b.data().getAsJsonArray("wall").deepCopy());
        m.put("aid/cpl/list", r -> {
            List<JsonObject> l = taskList(r.u, t -> isCpl(t) && !finished(r.u, t));
            // grouped by category, in the categories' order, as the list draws one header a group
            List<Integer> cates = new ArrayList<>();
            for (JsonElement c : b.data().getAsJsonArray("categories")) {
                cates.add(c.getAsJsonObject().get("typeId").getAsInt());
            }
            l.sort(java.util.Comparator.comparingInt(t -> cates.indexOf(t.get("typeId").getAsInt())));
            for (JsonObject t : l) {
                // the CPL list (TaskAdapter3) reads the total in 1/10000 yuan, and the days left of the race period
                t.addProperty("incomeAll", Math.round(t.get("incomeAll").getAsDouble() * 10000));
                t.addProperty("remainDay", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), racePeriod(0)[1]) + 1);
            }
            return TaskBackend.array(l);
        });
        m.put("aid/cpl/recommend", r -> TaskBackend.array(taskList(r.u, t -> isCpl(t) && !r.u.received.containsKey(t.get("adId").getAsInt()))));
        m.put("aid/cpa/afterCpl", r -> TaskBackend.array(taskList(r.u, t -> isCpl(t) && !finished(r.u, t))));
        m.put("task/getTodayTaskOneForJune", r -> TaskBackend.array(taskList(r.u, t -> isCpl(t))));
        m.put("aid/upload/list", r -> TaskBackend.array(taskList(r.u, t -> isUpload(t) && !finished(r.u, t))));
        m.put("aid/playing/list", r -> {
            reviewTick(r.u);
            return TaskBackend.array(taskList(r.u, t -> doing(r.u, t)));
        });
        m.put("aid/playing/listByType", r -> {
            reviewTick(r.u);
            int type = r.i("type", 0);
            return TaskBackend.array(taskList(r.u, t -> doing(r.u, t) && (type == 1 ? isCpl(t) : type == 2 ? isUpload(t) : true)));
        });
        m.put("aid/cpl/getAdRecord", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (Received rec : r.u.received.values()) {
                l.add(taskJson(r.u, task(rec.adId)));
            }
            return TaskBackend.array(l);
        });
        m.put("aid/notDone/list", r -> {
            reviewTick(r.u);
            List<JsonObject> all = new ArrayList<>();
            for (Received rec : r.u.received.values()) {
                JsonObject t = task(rec.adId);
                if (!finished(r.u, t)) {
                    JsonObject n = new JsonObject();
                    n.addProperty("adId", rec.adId);
                    n.addProperty("title", t.get("title").getAsString());
                    n.addProperty("logo", t.get("logo").getAsString());
                    n.addProperty("jumpData", jumpData(t));
                    JsonObject tj = taskJson(r.u, t);
                    // in 1/10000 yuan, as TaskNotDoneAdapter and PlayedTaskAdapter read it
                    n.addProperty("oldRewardSum", Math.round(tj.get("totalEarnMoney").getAsDouble() * 10000));
                    n.addProperty("expireTime", tj.get("expireTime").getAsLong());
                    // the days left until the task expires, as counted from its expireTime
                    n.addProperty("remainDay", Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(),
                            java.time.Instant.ofEpochMilli(tj.get("expireTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate())));
                    all.add(n);
                }
            }
            int pageNum = r.i("pageNum", 1);
            int pageSize = r.i("pageSize", 10);
            JsonObject z = new JsonObject();
            z.add("list", TaskBackend.array(TaskBackend.page(all, pageNum, pageSize)));
            z.addProperty("isLastPage", pageNum * pageSize >= all.size());
            return z;
        });
        Action detail = r -> {
            reviewTick(r.u);
            return taskJson(r.u, task(r.i("adId", 0)));
        };
        for (String a : new String[]{"aid/cpa/detail", "aid/aso/detail", "aid/cpl/detail", "aid/more/detail", "aid/upload/detail", "aid/answer/detail"}) {
            m.put(a, detail);
        }
        m.put("aid/receive", r -> {
            JsonObject t = task(r.i("adId", 0));
            int adId = t.get("adId").getAsInt();
            Received rec = r.u.received.get(adId);
            if (rec != null && !rec.givenUp) {
                if (finished(r.u, t)) {
                    throw new Refused(TaskBackend.FAIL, "任务已完成");
                }
            } else {
                rec = new Received();
                rec.adId = adId;
                rec.receivedAt = System.currentTimeMillis();
                r.u.received.put(adId, rec);
            }
            JsonObject d = new JsonObject();
            d.addProperty("remainTime", taskJson(r.u, t).get("remainTime").getAsInt());
            return new Msg("领取成功", d);
        });
        m.put("aid/giveUp", r -> {
            JsonObject t = task(r.i("adId", 0));
            Received rec = received(r.u, t.get("adId").getAsInt());
            if (finished(r.u, t)) {
                throw new Refused(TaskBackend.FAIL, "任务已完成，无法放弃");
            }
            rec.givenUp = true;
            return new Msg("已放弃任务", null);
        });
        m.put("aid/check", r -> {
            JsonObject t = task(r.i("adId", 0));
            Received rec = r.u.received.get(t.get("adId").getAsInt());
            if (rec != null && rec.givenUp) {
                throw new Refused(TaskBackend.FAIL, "任务已放弃");
            }
            if (rec != null && taskJson(r.u, t).get("remainTime").getAsInt() <= 0 && !finished(r.u, t)) {
                throw new Refused(TaskBackend.FAIL, "任务已过期");
            }
            return null;
        });
        m.put("aid/cpa/time", r -> timeProgress(r) ? 1 : 0);
        m.put("aid/aso/time", r -> {
            boolean reached = timeProgress(r);
            JsonObject d = new JsonObject();
            d.addProperty("status", reached ? 1 : 0);
            d.addProperty("remainderSec", remainder(r.u, r.i("adId", 0), r.p.containsKey("stepId") ? r.i("stepId", 0) : 0));
            return d;
        });
        m.put("aid/step/time", r -> {
            int stepId = r.i("stepId", 0);
            int adId = r.i("adId", 0);
            if (!b.tasks().containsKey(adId)) {
                adId = adIdOfStep(b.tasks(), stepId);
            }
            JsonObject d = new JsonObject();
            d.addProperty("status", status(r.u, adId, stepId) == 2 ? 1 : 0);
            d.addProperty("remainderSec", remainder(r.u, adId, stepId));
            return d;
        });
        m.put("aid/cpa/finishToday", r -> {
            int adId = r.i("adId", 0);
            JsonArray a = new JsonArray();
            for (JsonObject rec : r.u.records) {
                if (TaskBackend.today().equals(rec.get("day").getAsString()) && (adId == 0 || rec.get("adId").getAsInt() == adId)) {
                    JsonObject f = new JsonObject();
                    f.add("stepId", rec.get("stepId"));
                    f.addProperty("todayTaskDone", 1);
                    f.add("expCreateTime", rec.get("createTime"));
                    a.add(f);
                }
            }
            return a;
        });
        m.put("aid/answer/step", r -> answerStep(r.u, r.i("stepId", 0), null));
        m.put("aid/answer/submit", this::submitAnswer);
        m.put("aid/upload/items", r -> {
            int stepId = r.i("stepId", 0);
            JsonObject t = task(adIdOfStep(b.tasks(), stepId));
            JsonObject s = step(t, stepId);
            JsonArray a = new JsonArray();
            if (s.has("items")) {
                for (JsonElement e : s.getAsJsonArray("items")) {
                    JsonObject it = e.getAsJsonObject().deepCopy();
                    it.addProperty("stepId", stepId);
                    it.addProperty("adId", t.get("adId").getAsInt());
                    it.addProperty("isQRCode", false);
                    a.add(it);
                }
            }
            return a;
        });
        m.put("file/upload", r -> {
            byte[] bytes = r.files.get("file");
            if (bytes == null || bytes.length == 0) {
                throw new Refused(TaskBackend.FAIL, "没有收到图片");
            }
            int id = b.storeUpload(r.u, bytes);
            JsonObject d = new JsonObject();
            d.addProperty("fileId", id);
            d.addProperty("fileUrl", r.u.files.get(id));
            return d;
        });
        m.put("aid/upload/submit", this::submitUpload);
        m.put("aid/channel/check", r -> {
            JsonObject t = task(r.i("adId", 0));
            // true: the user plays through another channel, so the task is not for them
            return r.u.otherUser;
        });
        m.put("aid/channel/stall", r -> {
            JsonObject t = task(r.i("adId", 0));
            // the app is installed: another channel's copy unless it came after receiving the task
            return r.u.otherUser || !r.u.received.containsKey(t.get("adId").getAsInt());
        });
        registerCpl(m);
        registerHome(m);
    }

    private int remainder(TaskUser u, int adId, int stepId) throws Refused {
        JsonObject t = task(adId);
        JsonObject s = stepId == 0 ? currentStep(u, t) : step(t, stepId);
        Received r = u.received.get(adId);
        StepState ss = r == null ? null : r.steps.get(s.get("stepId").getAsInt());
        int need = s.has("stepTime") ? s.get("stepTime").getAsInt() : 0;
        return Math.max(0, need - (ss == null ? 0 : ss.seconds));
    }

    /**
     * Adds the seconds played to the step (the given one, else the current one) and pays it when
     * its time is reached. A later step waits for the day after the earlier one was done.
     */
    private boolean timeProgress(Req r) throws Refused {
        JsonObject t = task(r.i("adId", 0));
        Received rec = received(r.u, t.get("adId").getAsInt());
        JsonObject s = r.p.containsKey("stepId") ? step(t, r.i("stepId", 0)) : currentStep(r.u, t);
        StepState ss = state(rec, s.get("stepId").getAsInt());
        if (ss.status == 2) {
            return true;
        }
        List<JsonObject> all = steps(t);
        int idx = all.indexOf(s);
        if (idx > 0) {
            StepState prev = rec.steps.get(all.get(idx - 1).get("stepId").getAsInt());
            if (prev == null || prev.status != 2) {
                throw new Refused(TaskBackend.FAIL, "请先完成上一步");
            }
            if (TaskBackend.today().equals(prev.doneDay)) {
                throw new Refused(TaskBackend.FAIL, "明天再来完成这一步");
            }
        }
        ss.seconds += Math.max(0, r.i("second", 0));
        if (s.has("stepTime") && ss.seconds >= s.get("stepTime").getAsInt()) {
            pay(r.u, t, s);
            return true;
        }
        return false;
    }

    /** The current question of an answer step, as TaskAnswerEntity reads it, with the put fields. */
    private JsonObject answerStep(TaskUser u, int stepId, JsonObject put) throws Refused {
        int adId = adIdOfStep(b.tasks(), stepId);
        JsonObject t = task(adId);
        JsonObject s = step(t, stepId);
        if (!s.has("questions")) {
            throw new Refused(TaskBackend.FAIL, "不是答题步骤");
        }
        JsonArray qs = s.getAsJsonArray("questions");
        Received rec = u.received.get(adId);
        StepState ss = rec == null ? new StepState() : state(rec, stepId);
        int qi = Math.min(ss.question, qs.size() - 1);
        JsonObject q = qs.get(qi).getAsJsonObject();
        JsonObject a = put == null ? new JsonObject() : put;
        a.addProperty("adId", adId);
        a.addProperty("stepId", stepId);
        a.add("questionId", q.get("questionId"));
        a.add("qTitle", q.get("qTitle"));
        a.add("qOptions", q.get("qOptions"));
        StringBuilder opt = new StringBuilder();
        for (JsonElement o : q.getAsJsonArray("qOptions")) {
            opt.append(opt.length() == 0 ? "" : ",").append(o.getAsString());
        }
        a.addProperty("qOption", opt.toString());
        a.addProperty("thisNo", qi + 1);
        a.addProperty("sumNO", qs.size());
        a.addProperty("status", ss.status);
        a.add("reward", s.get("reward"));
        a.addProperty("requrieType", 5);
        if (t.has("copyContent")) {
            a.add("copyContent", t.get("copyContent"));
        }
        if (!a.has("stepDone")) {
            a.addProperty("stepDone", ss.status == 2 || ss.status == 3);
        }
        return a;
    }

    /**
     * Checks the answer to the current question: right moves on (the last one pays the step),
     * wrong counts, and maxWrong wrong answers fail the step for good (right -1).
     */
    private Object submitAnswer(Req r) throws Refused {
        int stepId = r.i("stepId", 0);
        int adId = adIdOfStep(b.tasks(), stepId);
        JsonObject t = task(adId);
        JsonObject s = step(t, stepId);
        Received rec = received(r.u, adId);
        StepState ss = state(rec, stepId);
        if (ss.status == 2 || ss.status == 3) {
            throw new Refused(TaskBackend.FAIL, "这一步已经结束");
        }
        JsonArray qs = s.getAsJsonArray("questions");
        JsonObject q = qs.get(ss.question).getAsJsonObject();
        JsonObject put = new JsonObject();
        String answer = r.s("answer").trim();
        boolean right = answer.isEmpty() ? r.i("isRight", 0) == 1 : answer.equals(q.get("answer").getAsString());
        if (right) {
            ss.question++;
            put.addProperty("right", 1);
            boolean done = ss.question >= qs.size();
            if (done) {
                pay(r.u, t, s);
                ss.question = qs.size() - 1;
            }
            put.addProperty("stepDone", done);
            put.addProperty("result", done ? "回答正确，奖励已到账" : "回答正确");
        } else {
            ss.wrong++;
            int max = s.has("maxWrong") ? s.get("maxWrong").getAsInt() : 3;
            if (ss.wrong >= max) {
                ss.status = 3;
                put.addProperty("right", -1);
                put.addProperty("stepDone", true);
                put.addProperty("result", "答错次数过多，任务失败");
            } else {
                put.addProperty("right", 0);
                put.addProperty("stepDone", false);
                put.addProperty("result", "回答错误，还有" + (max - ss.wrong) + "次机会");
            }
        }
        JsonArray stepsDone = new JsonArray();
        for (JsonObject st : steps(t)) {
            // each step as the detail sends it; the result dialog's today is the step just answered
            JsonObject d = stepJson(r.u, t, st);
            d.addProperty("thisToday", st.get("stepId").getAsInt() == stepId ? 1 : 0);
            stepsDone.add(d);
        }
        put.add("steps", stepsDone);
        return answerStep(r.u, stepId, put);
    }

    /** An upload step's submission (ReqShenheEntity JSON): every item needs content; the step goes to review. */
    private Object submitUpload(Req r) throws Refused {
        JsonObject body;
        try {
            body = com.google.gson.JsonParser.parseString(r.s("json")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refused(TaskBackend.FAIL, "提交内容有误");
        }
        int stepId = body.has("stepId") ? body.get("stepId").getAsInt() : 0;
        int adId = body.has("adId") && body.get("adId").getAsInt() > 0 ? body.get("adId").getAsInt() : adIdOfStep(b.tasks(), stepId);
        JsonObject t = task(adId);
        JsonObject s = step(t, stepId);
        Received rec = received(r.u, adId);
        StepState ss = state(rec, stepId);
        if (ss.status == 1) {
            throw new Refused(TaskBackend.FAIL, "已提交，正在审核");
        }
        if (ss.status == 2) {
            throw new Refused(TaskBackend.FAIL, "该步骤已完成");
        }
        JsonArray items = body.has("adExDetails") ? body.getAsJsonArray("adExDetails") : new JsonArray();
        int need = s.has("items") ? s.getAsJsonArray("items").size() : 0;
        int filled = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            boolean hasContent = it.has("content") && !it.get("content").isJsonNull() && !it.get("content").getAsString().isEmpty();
            boolean hasFile = it.has("fileId") && !it.get("fileId").isJsonNull() && r.u.files.containsKey(it.get("fileId").getAsInt());
            if (hasContent || hasFile) {
                filled++;
            }
        }
        if (filled < need) {
            throw new Refused(TaskBackend.FAIL, "请完成所有提交项");
        }
        ss.status = 1;
        ss.submittedAt = System.currentTimeMillis();
        ss.content = items.toString();
        return new Msg("提交成功，等待审核", null);
    }

    // ---- CPL trial games

    private void registerCpl(Map<String, Action> m) {
        m.put("aid/cpl/account", r -> {
            JsonObject t = task(r.i("adId", 0));
            int adId = t.get("adId").getAsInt();
            JsonObject d = new JsonObject();
            String phone = r.u.cplPhone.get(adId);
            d.addProperty("accountMsg", phone == null ? "" : "已绑定账号 " + phone + "，当前等级 " + level(r.u, adId));
            return d;
        });
        m.put("aid/cpl/bindPhone", r -> {
            JsonObject t = task(r.i("adId", 0));
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Refused(TaskBackend.FAIL, "请输入正确的手机号");
            }
            int adId = t.get("adId").getAsInt();
            String old = r.u.cplPhone.get(adId);
            if (old != null && !old.equals(phone)) {
                throw new Refused(TaskBackend.FAIL, "已绑定其他账号");
            }
            r.u.cplPhone.put(adId, phone);
            if (!r.u.received.containsKey(adId)) {
                Received rec = new Received();
                rec.adId = adId;
                rec.receivedAt = System.currentTimeMillis();
                r.u.received.put(adId, rec);
            }
            return new Msg("绑定成功", null);
        });
        m.put("aid/cpl/refreshScore", r -> {
            JsonObject t = task(r.i("adId", 0));
            int adId = t.get("adId").getAsInt();
            // a refusal closes the detail page, so an account not yet bound is only told so
            return new Msg(r.u.cplPhone.containsKey(adId) ? "当前等级 " + level(r.u, adId) : "请先绑定游戏账号", null);
        });
        m.put("aid/cpl/instruction", r -> {
            JsonObject t = task(r.i("adId", 0));
            JsonArray a = new JsonArray();
            if (t.has("instructions")) {
                int i = 0;
                for (JsonElement e : t.getAsJsonArray("instructions")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.add("adId", t.get("adId"));
                    g.addProperty("orderId", ++i);
                    a.add(g);
                }
            }
            return a;
        });
        m.put("aid/cpl/rewardList", r -> {
            JsonObject t = task(r.i("adId", 0));
            int adId = t.get("adId").getAsInt();
            JsonObject d = new JsonObject();
            for (String k : new String[]{"headIcon", "rechargeIcon", "expIcon"}) {
                if (t.has(k)) {
                    d.add(k, t.get(k));
                }
            }
            JsonArray exp = new JsonArray();
            JsonArray recharge = new JsonArray();
            for (JsonObject s : steps(t)) {
                JsonObject e = new JsonObject();
                e.add("stepId", s.get("stepId"));
                e.add("stepType", s.get("stepType"));
                e.addProperty("adId", adId);
                e.add("describle", s.get("title"));
                e.add("reward", s.get("reward"));
                int st = status(r.u, adId, s.get("stepId").getAsInt());
                e.addProperty("status", st == 2 ? 1 : level(r.u, adId) >= s.get("target").getAsInt() ? 2 : 0);
                (s.has("recharge") ? recharge : exp).add(e);
            }
            d.add("experience", exp);
            d.add("recharge", recharge);
            JsonArray top = new JsonArray();
            JsonObject rank = new JsonObject();
            rank.addProperty("title", "冲榜奖励");
            rank.addProperty("reward", 10f);
            rank.addProperty("description", "等级排名前3额外奖励");
            JsonArray records = new JsonArray();
            int i = 0;
            for (JsonElement p : b.data().getAsJsonObject("dfw").getAsJsonArray("players")) {
                JsonObject pl = p.getAsJsonObject();
                JsonObject rr = new JsonObject();
                rr.addProperty("rank", ++i);
                rr.addProperty("accountId", String.valueOf(pl.get("userId").getAsInt()));
                rr.addProperty("reward", pl.get("cplReward").getAsFloat());
                rr.addProperty("getTime", TaskBackend.today());
                records.add(rr);
            }
            rank.add("records", records);
            top.add(rank);
            d.add("topReward", top);
            return d;
        });
        m.put("aid/cpl/getReward", r -> {
            JsonObject t = task(r.i("adId", 0));
            int adId = t.get("adId").getAsInt();
            if (!r.u.cplPhone.containsKey(adId)) {
                throw new Refused(TaskBackend.CPL_START, "请先下载游戏并绑定账号");
            }
            JsonObject s = step(t, r.i("stepId", 0));
            if (level(r.u, adId) < s.get("target").getAsInt()) {
                throw new Refused(TaskBackend.FAIL, "还未达到要求，继续加油");
            }
            if (!pay(r.u, t, s)) {
                throw new Refused(TaskBackend.FAIL, "奖励已领取");
            }
            return new Msg("领取成功 +" + s.get("reward").getAsFloat() + "元", null);
        });
        m.put("aid/dialog", r -> {
            JsonObject t = task(r.i("adId", 0));
            int adId = t.get("adId").getAsInt();
            if (finished(r.u, t)) {
                throw new Refused(80011, "该任务已完成");
            }
            JsonObject d = new JsonObject();
            d.addProperty("adTitle", t.get("title").getAsString());
            d.addProperty("adLogo", t.get("logo").getAsString());
            d.addProperty("icon", t.get("logo").getAsString());
            d.addProperty("aimType", t.get("aimType").getAsInt());
            d.addProperty("dataType", t.get("dataType").getAsInt());
            d.addProperty("jumpData", jumpData(t));
            float all = 0;
            JsonArray list = new JsonArray();
            JsonObject cur = currentStep(r.u, t);
            for (JsonObject s : steps(t)) {
                all += s.get("reward").getAsFloat();
                JsonObject st = new JsonObject();
                st.add("comment", s.get("title"));
                st.add("stepId", s.get("stepId"));
                st.add("stepType", s.get("stepType"));
                st.addProperty("reward", Math.round(s.get("reward").getAsFloat() * 100));
                int status = status(r.u, adId, s.get("stepId").getAsInt());
                st.addProperty("done", status == 2 ? 1 : 0);
                st.addProperty("todayTaskDone", status == 2 ? 1 : 0);
                st.addProperty("showThis", s == cur ? 1 : 0);
                list.add(st);
            }
            d.add("stepList", list);
            d.addProperty("allReward", all);
            d.addProperty("rewardNext", cur.get("reward").getAsFloat());
            int done = 0;
            for (TaskUser other : b.users().values()) {
                done += finished(other, t) ? 1 : 0;
            }
            d.addProperty("donePeoNum", done);
            return d;
        });
        m.put("aid/push/list", r -> {
            // "count" is the dialog's kind (PushTaskManager rotates through the whole list), not a cap
            JsonArray a = new JsonArray();
            for (JsonObject t : b.tasks().values()) {
                if (finished(r.u, t)) {
                    continue;
                }
                JsonObject p = new JsonObject();
                p.add("adId", t.get("adId"));
                p.add("weight", t.get("weight"));
                p.addProperty("weightUsed", 0);
                p.add("dataType", t.get("dataType"));
                p.add("packageId", t.get("packageId"));
                p.addProperty("doing", doing(r.u, t) ? 1 : 0);
                p.addProperty("todayTask", 1);
                a.add(p);
            }
            return a;
        });
        m.put("aid/tui/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : b.tasks().values()) {
                if (finished(r.u, t)) {
                    continue;
                }
                JsonObject cur = currentStep(r.u, t);
                JsonObject tui = new JsonObject();
                tui.add("adId", t.get("adId"));
                tui.add("title", t.get("title"));
                tui.add("logo", t.get("logo"));
                tui.addProperty("jumpData", jumpData(t));
                JsonObject step = new JsonObject();
                step.add("comment", cur.get("title"));
                step.add("reward", cur.get("reward"));
                step.addProperty("addition", 0f);
                float all = 0;
                for (JsonObject s : steps(t)) {
                    all += s.get("reward").getAsFloat();
                }
                step.addProperty("rewardAll", Math.round(all));
                tui.add("step", step);
                a.add(tui);
            }
            return a;
        });
    }

    int level(TaskUser u, int adId) {
        Integer l = u.cplLevel.get(adId);
        // else the level of the bound game account, as the game reports it
        JsonObject game = b.data().getAsJsonObject("cplAccounts").getAsJsonObject(u.cplPhone.getOrDefault(adId, ""));
        return l != null ? l : game != null && game.has(String.valueOf(adId)) ? game.get(String.valueOf(adId)).getAsInt() : 0;
    }

    // ---- account, vouchers, home video and red packets, statistics

    private void registerHome(Map<String, Action> m) {
        m.put("DNaccount/get", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("gold", r.u.gold);
            d.addProperty("gold_send", 0);
            d.addProperty("timeCount", r.u.timeCount);
            d.addProperty("timeCount_send", 0);
            d.addProperty("balance", r.u.balance);
            return d;
        });
        m.put("user/state", r -> r.u.otherUser);
        m.put("device/report", r -> {
            JsonObject rep = new JsonObject();
            for (String k : new String[]{"touchDownX", "touchX", "sensorX", "sensorY", "sensorZ"}) {
                rep.addProperty(k, r.s(k));
            }
            r.u.deviceReports.add(rep);
            return null;
        });
        m.put("voucher/today", r -> unspentVouchers(r.u));
        m.put("voucher/step", r -> {
            int stepId = r.i("stepId", 0);
            int adId = adIdOfStep(b.tasks(), stepId);
            int order = adId == 0 ? 1 : steps(task(adId)).indexOf(step(task(adId), stepId)) + 1;
            boolean paid = adId != 0 && status(r.u, adId, stepId) == 2;
            JsonArray won = new JsonArray();
            float num = 0;
            for (JsonObject v : r.u.vouchers) {
                // a paid step's cards are the ones it took; before, the unspent ones for its place
                if (paid ? v.has("stepId") && v.get("stepId").getAsInt() == stepId
                        : cardForPlace(v, order)) {
                    won.add(v);
                    num += v.get("voucherNum").getAsFloat();
                }
            }
            JsonObject tomorrow = new JsonObject();
            tomorrow.add("adVouchers", won.deepCopy());
            tomorrow.addProperty("havaV", won.size() > 0);
            tomorrow.addProperty("num", num);
            JsonObject d = new JsonObject();
            // after the step, the cards still unused today
            d.add("vouchers", paid ? unspentVouchers(r.u) : won);
            d.addProperty("canExchange", paid);
            d.add("tomorrow", tomorrow);
            return d;
        });
        m.put("voucher/cpl", r -> {
            JsonObject fixed = new JsonObject();
            JsonArray gold = new JsonArray();
            for (JsonObject v : r.u.vouchers) {
                if (v.get("status").getAsInt() != 0) {
                    continue;
                }
                if (v.get("voucherType").getAsInt() == 1) {
                    String k = String.valueOf(v.get("stepNum").getAsInt() * 5);
                    fixed.addProperty(k, (fixed.has(k) ? fixed.get(k).getAsFloat() : 0) + v.get("voucherNum").getAsFloat());
                } else {
                    gold.add(v);
                }
            }
            JsonObject d = new JsonObject();
            d.add("fixVochersMap", fixed);
            d.add("goldVochersList", gold);
            return d;
        });
        m.put("voucher/cardMoney", r -> {
            int stepType = r.i("stepType", 0);
            float sum = 0;
            for (JsonObject v : r.u.vouchers) {
                if (v.get("status").getAsInt() == 0 && (v.get("voucherScope").getAsInt() == stepType || v.get("voucherScope").getAsInt() == 0)) {
                    sum += v.get("voucherNum").getAsFloat();
                }
            }
            return sum;
        });
        m.put("adVideo/get", r -> adVideo(r.u, null));
        m.put("adVideo/reward", r -> {
            JsonObject cfg = b.data().getAsJsonObject("adVideo");
            rollVideoDay(r.u);
            if (r.u.videoToday >= cfg.get("count").getAsInt()) {
                throw new Refused(TaskBackend.FAIL, "今日视频已看完，明天再来");
            }
            long now = System.currentTimeMillis();
            if (now < r.u.videoNext) {
                throw new Refused(TaskBackend.FAIL, "请" + (r.u.videoNext - now + 999) / 1000 + "秒后再来");
            }
            r.u.videoToday++;
            r.u.videoNext = now + cfg.get("intervalSeconds").getAsLong() * 1000;
            int reward = cfg.get("reward").getAsInt();
            r.u.gold += reward;
            return adVideo(r.u, "获得" + reward + "金币");
        });
        m.put("hongbao/check", r -> {
            JsonObject d = new JsonObject();
            JsonArray a = new JsonArray();
            for (JsonObject h : r.u.hongbao) {
                JsonObject c = h.deepCopy();
                c.addProperty("status", 0);
                a.add(c);
            }
            d.addProperty("code", TaskBackend.OK);
            d.addProperty("msg", "ok");
            d.addProperty("success", true);
            d.addProperty("count", a.size());
            d.add("data", a);
            return new Raw(d);
        });
        m.put("hongbao/openAll", r -> {
            if (r.u.hongbao.isEmpty()) {
                throw new Refused(TaskBackend.FAIL, "没有可领取的红包");
            }
            float sum = 0;
            for (JsonObject h : r.u.hongbao) {
                sum += h.get("lingqian").getAsFloat();
            }
            r.u.hongbao.clear();
            r.u.balance += sum;
            JsonObject d = new JsonObject();
            d.addProperty("lingqian", Math.round(sum * 100) / 100f);
            return d;
        });
        m.put("statis/page", r -> {
            r.u.pageViews.merge(r.s("pageName"), 1, Integer::sum);
            return null;
        });
        m.put("statis/taskDown", r -> {
            task(r.i("adId", 0));
            r.u.taskDowns++;
            return null;
        });
    }

    /** A whole envelope an action writes itself (HongbaoListResult carries count beside data). */
    static final class Raw {
        final JsonObject envelope;

        Raw(JsonObject envelope) {
            this.envelope = envelope;
        }
    }

    private void rollVideoDay(TaskUser u) {
        if (!TaskBackend.today().equals(u.videoDay)) {
            u.videoDay = TaskBackend.today();
            u.videoToday = 0;
        }
    }

    private Object adVideo(TaskUser u, String msg) {
        JsonObject cfg = b.data().getAsJsonObject("adVideo");
        rollVideoDay(u);
        JsonObject d = new JsonObject();
        d.add("count", cfg.get("count"));
        d.addProperty("todayCount", u.videoToday);
        d.addProperty("times", cfg.get("count").getAsInt() - u.videoToday);
        d.add("maxMoney", cfg.get("maxMoney"));
        d.add("minMoney", cfg.get("minMoney"));
        d.add("playTime", cfg.get("playTime"));
        d.add("reward", cfg.get("reward"));
        d.addProperty("time", Math.max(0, (u.videoNext - System.currentTimeMillis() + 999) / 1000));
        d.addProperty("msg", msg == null ? "" : msg);
        return msg == null ? d : new Msg(msg, d);
    }
}
