package com.valvatro.qms.stubserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's backend (api.qms.example, upload.qms.example, api.reports.example and
 * apis.map.qq.com, which stubs/hosts maps to 127.0.0.1): one HTTPS server on 127.0.0.1:443 with a
 * certificate made at the first start, which the JVM's default trust store then holds, an in-memory {@link Store} seeded from stubs/server/seed*.json, and the
 * handler areas listed in {@link #AREAS}.
 * <p>
 * Tests and the start command call {@link #ensureStarted()}; it starts the server once per JVM.
 * Under Robolectric the caller lives in a sandbox class loader, so the calls are passed on to the
 * copy of this class that the system class loader holds: one server, one store, real time.
 */
public final class StubServer {

    /** Handler areas, one file each in this package; an area not written yet is skipped. */
    static final String[] AREAS = {
            "AuthHandlers",
            "ApplyHandlers",
            "TaskHandlers",
            "ReportHandlers",
            "PlanHandlers",
            "SpecialHandlers",
            "FactoryAuditHandlers",
            "QualityManagerHandlers",
            "CommonHandlers",
    };

    static final String[] HOSTS = {"api.qms.example", "upload.qms.example", "api.reports.example", "apis.map.qq.com"};

    private static final Logger LOG = Logger.getLogger("StubServer");
    private static StubServer instance;
    /** Made once, so that a client that has read the trust store keeps trusting a restarted server. */
    private static HandshakeCertificates certificates;

    private MockWebServer server;
    private final Store store;
    private final Router router = new Router();

    private StubServer(File dir) throws Exception {
        store = new Store(dir);
        for (String area : AREAS) {
            Class<?> c;
            try {
                c = Class.forName(StubServer.class.getPackage().getName() + "." + area);
            } catch (ClassNotFoundException e) {
                continue;
            }
            ((Router.Area) c.getDeclaredConstructor().newInstance()).register(router, store);
        }
    }

    /** Starts the server on 127.0.0.1:443 unless this JVM has already done so. */
    public static void ensureStarted() {
        if (foreign()) {
            callSystemCopy("ensureStarted");
            return;
        }
        synchronized (StubServer.class) {
            if (instance != null) {
                return;
            }
            try {
                StubServer s = new StubServer(findDir());
                s.start();
                instance = s;
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
    }

    /** Puts the store back to its seed (tests start from it); the server keeps running. */
    public static void reset() {
        if (foreign()) {
            callSystemCopy("reset");
            return;
        }
        synchronized (StubServer.class) {
            if (instance == null) {
                ensureStarted();
                return;
            }
            try {
                StubServer fresh = new StubServer(findDir());
                fresh.server = instance.server;
                fresh.server.setDispatcher(fresh.new StoreDispatcher(fresh.server));
                instance = fresh;
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not reset", e);
            }
        }
    }

    /**
     * The last e-mail verification code that the server sent to the given user id (what the user
     * would read in the mailbox), or null.
     */
    public static String lastMailCode(String userId) {
        if (foreign()) {
            return (String) callSystemCopy("lastMailCode", userId);
        }
        ensureStarted();
        synchronized (instance.store) {
            return instance.store.lastMailCode(userId);
        }
    }

    /** Ends every login session, as a server-side token expiry does. */
    public static void expireSessions() {
        if (foreign()) {
            callSystemCopy("expireSessions");
            return;
        }
        ensureStarted();
        synchronized (instance.store) {
            instance.store.expireSessions();
        }
    }

    /**
     * Stops the server (its threads would keep a JVM from ending); a later ensureStarted() starts a
     * fresh one from the seed.
     */
    public static void stop() {
        if (foreign()) {
            callSystemCopy("stop");
            return;
        }
        synchronized (StubServer.class) {
            if (instance != null) {
                try {
                    instance.server.shutdown();
                } catch (IOException ignored) {
                    // already closed
                }
                instance = null;
            }
        }
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("stub server listening on https://127.0.0.1:443/ for " + String.join(", ", HOSTS));
        Thread.currentThread().join();
    }

    /**
     * Binds 127.0.0.1:443. Another JVM on this machine (a test run of another worktree, the start
     * command) may hold the port: then this waits for it, up to -Dqms.stub.bindWaitSeconds (600).
     */
    private void start() throws IOException, InterruptedException {
        HandshakeCertificates certificates = certificates();
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        long deadline = System.currentTimeMillis() + 1000L * Long.getLong("qms.stub.bindWaitSeconds", 600L);
        boolean told = false;
        while (true) {
            MockWebServer s = new MockWebServer();
            s.useHttps(certificates.sslSocketFactory(), false);
            s.setProtocolNegotiationEnabled(false);
            s.setDispatcher(new StoreDispatcher(s));
            try {
                s.start(InetAddress.getByName(System.getProperty("qms.stub.bind", "127.0.0.1")), 443);
                server = s;
                return;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                if (!told) {
                    System.err.println("stub server: 127.0.0.1:443 is in use (another run?), waiting for it");
                    told = true;
                }
                Thread.sleep(500);
            }
        }
    }

    /**
     * The server's certificate, made on the first call; the file that javax.net.ssl.trustStore then
     * names holds it alone, so the app's default certificate check accepts this server.
     */
    private static synchronized HandshakeCertificates certificates() throws IOException {
        if (certificates == null) {
            HeldCertificate.Builder cert = new HeldCertificate.Builder()
                    .rsa2048()
                    .commonName(HOSTS[0])
                    .duration(3650, TimeUnit.DAYS)
                    .addSubjectAlternativeName("localhost")
                    .addSubjectAlternativeName("127.0.0.1");
            for (String host : HOSTS) {
                cert.addSubjectAlternativeName(host);
            }
            HeldCertificate held = cert.build();
            certificates = new HandshakeCertificates.Builder()
                    .heldCertificate(held)
                    .build();
            File trust = File.createTempFile("qms-stub-trust", ".p12");
            trust.deleteOnExit();
            try (OutputStream out = new FileOutputStream(trust)) {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setCertificateEntry(HOSTS[0], held.certificate());
                store.store(out, "changeit".toCharArray());
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            System.setProperty("javax.net.ssl.trustStore", trust.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        }
        return certificates;
    }

    /** Answers every request from the router, one at a time, holding the store's lock. */
    private final class StoreDispatcher extends Dispatcher {
        private final MockWebServer owner;

        StoreDispatcher(MockWebServer owner) {
            this.owner = owner;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            // MockWebServer queues every request for takeRequest(); nobody takes them here.
            while (owner.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
            }
            try {
                Call call = new Call(request);
                synchronized (store) {
                    return router.dispatch(call, store).toResponse();
                }
            } catch (RuntimeException | Error e) {
                LOG.log(Level.WARNING, "stub server: " + request.getRequestLine(), e);
                return Reply.fail("500", "服务器内部错误").toResponse();
            }
        }
    }

    /** stubs/server, from -Dqms.stub.dir or found from the working directory upwards. */
    private static File findDir() {
        String prop = System.getProperty("qms.stub.dir");
        if (prop != null) {
            return new File(prop);
        }
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed.json");
            if (f.isFile()) {
                return f.getParentFile();
            }
        }
        throw new IllegalStateException("stubs/server/seed.json not found from " + System.getProperty("user.dir"));
    }

    private static boolean foreign() {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StubServer.class.getClassLoader() == system) {
            return false;
        }
        try {
            return Class.forName(StubServer.class.getName(), false, system) != StubServer.class;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static Object callSystemCopy(String name, String... args) {
        try {
            Class<?> c = Class.forName(StubServer.class.getName(), true, ClassLoader.getSystemClassLoader());
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Method m = c.getMethod(name, types);
            return m.invoke(null, (Object[]) args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
