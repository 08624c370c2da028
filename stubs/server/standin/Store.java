/*
 * Stand-in for the app's backend REST API, login host and upload host: the in-memory state behind
 * StandInServer (accounts, codes and tokens, videos, uploads, call-to-actions, folders and labels,
 * contacts, lists, templates, teams, sent e-mails, push tokens, the config host's subscription plans and
 * ways-to-use-video categories). For local runs and tests only;
 * nothing is persisted. Callers hold the Store's monitor while they read or change it.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Store {

    static final class Account {
        final String userName, userId, clientId;
        String password, firstName, lastName, subscriptionId, apiKey, jwt;
        /** As the app reads them: subscriptionStatus is one of ACTIVE, CLOSED, EXPIRED, SUSPENDED, PAUSED, TRIAL_EXPIED;
         *  accountStatus is the status name, so TRIAL_EXPIRED where subscriptionStatus says TRIAL_EXPIED. */
        String subscriptionStatus = "ACTIVE", accountStatus = "ACTIVE";
        boolean hasMobileAccess = true, isValid = true, inTrial = true, purchaseAllowed = true, hasMobileInboxAccess;
        /** AccountConfig flags (MOBILE_ACCESS etc.). */
        boolean mobileAccess = true, mobileEnabled = true, uploadEnabled = true, screenRecorderEnabled = true, reactionsEnabled = true;
        /** TrialStatus. Billing here answers unpaid: every account starts in its trial, which ends at trialEnd
         *  (epoch ms); only a test's own call (StandInServer.setTrial) pays it. */
        boolean isInTrial = true, isPVP;
        long trialEnd;

        int daysLeftInTrial() { return (int) Math.ceil((trialEnd - System.currentTimeMillis()) / (double) DAY); }
        String brandColor = "#0099cc";
        boolean deletionRequested;
        int verificationStatusChecks;
        String deletionRequestedAt = "";
        final Map<String, Boolean> sendingAddresses = new LinkedHashMap<>();      // address -> verified
        final Map<String, Map<String, String>> pushDevices = new LinkedHashMap<>(); // deviceId -> fields
        final List<Folder> folders = new ArrayList<>();
        final Map<String, Set<String>> labels = new LinkedHashMap<>();             // tagId -> thing ids
        final List<Contact> contacts = new ArrayList<>();
        final List<ContactList> lists = new ArrayList<>();
        final List<Template> templates = new ArrayList<>();

        Account(String userName, String password, String userId, String clientId) {
            this.userName = userName;
            this.password = password;
            this.userId = userId;
            this.clientId = clientId;
        }
    }

    static final class Folder {
        String id, name, context, parentId, color, autoTagName;
    }

    static final class Contact {
        String id, email, firstName, lastName, phone = "", address1 = "", address2 = "", city = "", state = "",
                country = "", postalCode = "", businessName = "", position = "", comments = "";
    }

    static final class ContactList {
        String id, name;
        boolean suppression;
        final List<String> memberIds = new ArrayList<>();
    }

    static final class Template {
        String id, title, composer = "html", composerThemes = "", isPrivate = "0", quicksendReady = "0",
                clientGroups = "", clientGroupCount = "0", tags = "", userIsOwner = "1", thumbUrl = "";
        int isDefault;
    }

    static final class Team {
        String id, name, createdDate;
        final Set<String> members = new LinkedHashSet<>(), admins = new LinkedHashSet<>();
        final Set<String> sharedVideoIds = new LinkedHashSet<>();
        final Map<String, Boolean> mobileSettings = new LinkedHashMap<>();
    }

    static final class View {
        String id, useragent, dateAccessed, contactEmail, heatmap = "";
        long at;
        int percentWatched;
        boolean like;
        final List<String[]> comments = new ArrayList<>(); // {comment, interactionTimestamp}
    }

    static final class Video {
        final String id, owner;
        String name, description = "", source = "android";
        long created, updated;
        double duration;
        int width, height;
        byte[] media, thumb;
        boolean customThumb;
        final List<View> views = new ArrayList<>();

        Video(String id, String owner) {
            this.id = id;
            this.owner = owner;
            this.created = this.updated = System.currentTimeMillis();
        }
    }

    /** A chunked upload: parts by chunk number until finalized, then the joined (patched) bytes. */
    static final class Upload {
        final String id;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();
        byte[] joined;
        String title;
        byte[] thumb;
        boolean customThumb;
        final long started = System.currentTimeMillis();

        Upload(String id) { this.id = id; }
    }

    static final class Cta {
        String id, videoId, userId, title, link, createdAt, updatedAt;
    }

    static final class AccessToken {
        String token, userName, refresh;
        long expiresAt;
    }

    static final class RefreshToken {
        String token, userName, access, clientId;
        long expiresAt;
    }

    static final class AuthCode {
        String code, userName, clientId, redirectUri;
        long expiresAt;
    }

    static final long DAY = 24L * 3600 * 1000;
    /** The subscription plan of a new account (unpaid), and the one setTrial's payment moves it to. */
    static final String TRIAL_PLAN = "sub-trial", PAID_PLAN = "sub-pro";

    /** One video of a ways-to-use-video category, as the app's item model reads it. */
    static final class UseItem {
        String id, name, description, presenter, landingPage = "";
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();       // by user name (lower case)
    final Map<String, String> plans = new LinkedHashMap<>();           // subscription id -> name
    final Map<String, List<UseItem>> waysToUseVideo = new LinkedHashMap<>(); // category name -> its videos
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Cta> ctas = new HashMap<>();                     // by video id
    final Map<String, Map<String, String>> recordingInfo = new HashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, AccessToken> accessTokens = new HashMap<>();
    final Map<String, RefreshToken> refreshTokens = new HashMap<>();
    final Map<String, AuthCode> codes = new HashMap<>();
    final Map<String, String[]> verificationLinks = new HashMap<>();    // token -> {userName, address}
    final List<StandInServer.SentEmail> sentEmails = new ArrayList<>();
    final Map<String, Integer> metrics = new LinkedHashMap<>();
    long accessLifetimeSeconds = 3600, extendedLifetimeSeconds = 30L * 24 * 3600, refreshLifetimeSeconds = 90L * 24 * 3600;
    private int nextId = 1000;

    String newId() { return String.valueOf(++nextId); }

    Account account(String userName) {
        return userName == null ? null : accounts.get(userName.trim().toLowerCase());
    }

    // ---- seed ------------------------------------------------------------------------------

    void seed() {
        plans.put(TRIAL_PLAN, "Free trial");
        plans.put(PAID_PLAN, "Pro");
        plans.put("sub-team", "Team");

        Account demo = addAccount("demo@example.com", "demo-pass", "Dana", "Demo");
        demo.sendingAddresses.put("demo@example.com", true);

        Account trial = addAccount("trial@example.com", "trial-pass", "Terry", "Trial");
        trial.subscriptionStatus = "TRIAL_EXPIED";
        trial.accountStatus = "TRIAL_EXPIRED";
        trial.isValid = false;
        trial.trialEnd = System.currentTimeMillis() - 3 * DAY;

        Account closed = addAccount("closed@example.com", "closed-pass", "Casey", "Closed");
        closed.subscriptionStatus = closed.accountStatus = "CLOSED";
        closed.isValid = false;

        Account suspended = addAccount("suspended@example.com", "suspended-pass", "Sam", "Suspended");
        suspended.subscriptionStatus = suspended.accountStatus = "SUSPENDED";
        suspended.isValid = false;

        Account noMobile = addAccount("nomobile@example.com", "nomobile-pass", "Nico", "Nomobile");
        noMobile.hasMobileAccess = noMobile.mobileAccess = noMobile.mobileEnabled = false;

        // Demo library: one folder of the user's own, one seeded video with a view.
        Folder customers = folder(demo, "Customers", "", "", "#3f8fd2");
        Video welcome = new Video("5b0c1d2e-0000-4000-8000-000000000001", demo.userName);
        welcome.name = "Welcome video";
        welcome.description = "Seeded by the stand-in server";
        welcome.created = welcome.updated = System.currentTimeMillis() - 2L * 24 * 3600 * 1000;
        welcome.duration = 12.5;
        welcome.width = 1280;
        welcome.height = 720;
        videos.put(welcome.id, welcome);
        demo.labels.computeIfAbsent(customers.id, k -> new LinkedHashSet<>()).add(welcome.id);
        View view = addView(welcome, "ada@example.com", 80, "Mozilla/5.0 (Linux; Android 14) Mobile");
        view.like = true;
        view.comments.add(new String[]{"Great video!", view.dateAccessed});

        String[][] people = {
                {"ada@example.com", "Ada", "Lovelace"}, {"alan@example.com", "Alan", "Turing"},
                {"grace@example.com", "Grace", "Hopper"}, {"edsger@example.com", "Edsger", "Dijkstra"},
                {"barbara@example.com", "Barbara", "Liskov"}};
        for (String[] p : people) {
            Contact c = new Contact();
            c.id = newId();
            c.email = p[0];
            c.firstName = p[1];
            c.lastName = p[2];
            c.businessName = "Example Ltd";
            c.city = "Springfield";
            demo.contacts.add(c);
        }
        ContactList prospects = new ContactList();
        prospects.id = newId();
        prospects.name = "Prospects";
        for (int i = 0; i < 3; i++) prospects.memberIds.add(demo.contacts.get(i).id);
        demo.lists.add(prospects);

        Team team = new Team();
        team.id = newId();
        team.name = "Sales Team";
        team.createdDate = "2024-01-15 09:00:00";
        team.members.add(demo.userName);
        team.sharedVideoIds.add(welcome.id);
        for (String k : new String[]{"mobileEnabled", "textVideos", "emailVideos", "shareVideos", "recordVideo",
                "videoLibrary", "videoTracking"}) team.mobileSettings.put(k, true);
        teams.put(team.id, team);

        useItem("Sales", "Say hello", "Pat", "Introduce yourself to a new lead before the first call: who you are, why you"
                + " are reaching out, and what they can expect from you next.");
        useItem("Sales", "Follow up", "Sam", "Recap a meeting and the next steps in a minute.");
        useItem("Support", "Show the fix", "Lee", "Walk a customer through the answer on screen.");
    }

    private void useItem(String category, String name, String presenter, String description) {
        UseItem item = new UseItem();
        item.id = newId();
        item.name = name;
        item.presenter = presenter;
        item.description = description;
        waysToUseVideo.computeIfAbsent(category, k -> new ArrayList<>()).add(item);
    }

    Account addAccount(String userName, String password, String first, String last) {
        int n = accounts.size() + 1;
        Account a = new Account(userName.toLowerCase(), password, "u-" + (1000 + n), "c-" + (2000 + n));
        a.firstName = first;
        a.lastName = last;
        a.subscriptionId = TRIAL_PLAN;
        a.trialEnd = System.currentTimeMillis() + 5 * DAY;
        a.apiKey = "key-" + (4000 + n);
        a.jwt = "jwt-" + (5000 + n);
        accounts.put(a.userName, a);
        folder(a, "All Videos", "CATCHALL", "", null);
        folder(a, "Mobile", "METHOD_MOBILE", "", null);
        Template plain = template(a, "Plain message", "0");
        plain.isDefault = 0;
        Template quick = template(a, "Quick send card", "1");
        quick.isDefault = 1;
        return a;
    }

    Folder folder(Account a, String name, String context, String parentId, String color) {
        Folder f = new Folder();
        f.id = newId();
        f.name = name;
        f.context = context;
        f.parentId = parentId;
        f.color = color;
        a.folders.add(f);
        return f;
    }

    private Template template(Account a, String title, String quicksendReady) {
        Template t = new Template();
        t.id = newId();
        t.title = title;
        t.quicksendReady = quicksendReady;
        a.templates.add(t);
        return t;
    }

    View addView(Video v, String contactEmail, int percent, String userAgent) {
        View view = new View();
        view.id = newId();
        view.at = System.currentTimeMillis();
        view.dateAccessed = StandInServer.DATE_TIME.format(java.time.Instant.ofEpochMilli(view.at));
        view.contactEmail = contactEmail;
        view.percentWatched = Math.max(0, Math.min(100, percent));
        view.useragent = userAgent;
        v.views.add(view);
        return view;
    }

    // ---- queries used by several endpoints ---------------------------------------------------

    /** Teams the account belongs to, as member or admin. */
    List<Team> teamsOf(Account a) {
        List<Team> out = new ArrayList<>();
        for (Team t : teams.values()) if (t.members.contains(a.userName) || t.admins.contains(a.userName)) out.add(t);
        return out;
    }

    /** A video the account may read: its own, or one shared with one of its teams. */
    Video readable(Account a, String id) {
        Video v = videos.get(id);
        if (v == null) return null;
        if (v.owner.equals(a.userName)) return v;
        for (Team t : teamsOf(a)) if (t.sharedVideoIds.contains(id)) return v;
        return null;
    }

    Video owned(Account a, String id) {
        Video v = videos.get(id);
        return v != null && v.owner.equals(a.userName) ? v : null;
    }

    List<String> tagsOf(Video v) {
        List<String> out = new ArrayList<>();
        Account owner = accounts.get(v.owner);
        if (owner != null) for (Map.Entry<String, Set<String>> e : owner.labels.entrySet())
            if (e.getValue().contains(v.id)) out.add(e.getKey());
        return out;
    }

    Folder folderById(Account a, String id) {
        for (Folder f : a.folders) if (f.id.equals(id)) return f;
        return null;
    }

    Contact contactById(Account a, String id) {
        for (Contact c : a.contacts) if (c.id.equals(id)) return c;
        return null;
    }

    void removeVideo(Video v) {
        videos.remove(v.id);
        ctas.remove(v.id);
        recordingInfo.remove(v.id);
        for (Account a : accounts.values()) for (Set<String> s : a.labels.values()) s.remove(v.id);
        for (Team t : teams.values()) t.sharedVideoIds.remove(v.id);
    }
}
