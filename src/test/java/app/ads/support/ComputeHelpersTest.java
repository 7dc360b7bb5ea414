/*
 * Robolectric tests of helpers that compute a result from their input: a certificate hostname
 * verifier, a trie-built character escaper, interpolating curves, fit-mode strategies that scale
 * between two rectangles, a barrier helper for constraint layouts, and a database migration step.
 * Certificates are parsed from base64 wrapped as PEM and SSL sessions are dynamic proxies, so no
 * network is involved. Each test checks computed values and the edge cases: points outside a
 * range, bad arguments and missing data.
 */
package app.ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.RectF;

import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/** The helpers that compute something from their input. */
@RunWith(RobolectricTestRunner.class)
public class ComputeHelpersTest {

    /** EC certificate, CN=cn.example.org, SAN dns www.example.com, *.api.example.com, ip 10.0.0.7. */
    private static final String SAN_CERT = "MIIBgDCCASegAwIBAgIJAN3M2etRQ+1CMAoGCCqGSM49BAMCMBkxFzAVBgNVBAMT"
            + "DmNuLmV4YW1wbGUub3JnMCAXDTI2MTIxNTA1NDUxNFoYDzIxMjYxMTIxMDU0NTE0"
            + "WjAZMRcwFQYDVQQDEw5jbi5leGFtcGxlLm9yZzBZMBMGByqGSM49AgEGCCqGSM49"
            + "AwEHA0IABIAIuNbmjZYWfNHhy9XlkhTMN9N9IPBhOz8l/W3jRrBdLUaDduLvvS05"
            + "CPQHoboFV0UBpEOVkqhUwPKexcmylWijVjBUMB0GA1UdDgQWBBQn/ZBX33i9n0/B"
            + "UcU25h3xluT+HjAzBgNVHREELDAqgg93d3cuZXhhbXBsZS5jb22CESouYXBpLmV4"
            + "YW1wbGUuY29thwQKAAAHMAoGCCqGSM49BAMCA0cAMEQCICckuEBbDeChZ7mRQRc4"
            + "T8eVQ2v9M7Nv3zU/IGtRUbW6AiB8wBXgq/Sc+qvI7sYikJT7qbh+1OAq0GQ3iD5o"
            + "GVihPw==";
    /** EC certificate, CN=only-cn.example.net, O=Example, no subject alternative names. */
    private static final String CN_CERT = "MIIBeTCCASCgAwIBAgIJAMWY1XmvPX8UMAoGCCqGSM49BAMCMDAxEDAOBgNVBAoT"
            + "B0V4YW1wbGUxHDAaBgNVBAMTE29ubHktY24uZXhhbXBsZS5uZXQwIBcNMjYxMjE1"
            + "MDU0NTE1WhgPMjEyNjExMjEwNTQ1MTVaMDAxEDAOBgNVBAoTB0V4YW1wbGUxHDAa"
            + "BgNVBAMTE29ubHktY24uZXhhbXBsZS5uZXQwWTATBgcqhkjOPQIBBggqhkjOPQMB"
            + "BwNCAATpKYvZxeXJ9Pq8ZXboFYT9NICZmt+sRZF2CAuq9KCpIiqH9nICe/kxnqk2"
            + "EfsckCUJKWVXd0gyM6aJ9AGxVdAZoyEwHzAdBgNVHQ4EFgQURkh05q1KyyyBsqIr"
            + "8VztWxF1Jn8wCgYIKoZIzj0EAwIDRwAwRAIgCzrmYSonsYs0ZTuYDQUR4skw68sy"
            + "8fb/yHsD2Do29SUCIDsQSfMu1Un0WV4tOOs2AznN+jldaNT9bv4owWtwMLjX";

    private static X509Certificate certificate(String base64) throws Exception {
        // Wrapping the base64 body in PEM lines lets CertificateFactory parse it; the text is
        // ASCII only.
        String pem = "-----BEGIN CERTIFICATE-----\n" + base64 + "\n-----END CERTIFICATE-----\n";
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
    }

    /** An SSL session whose peer presents the given certificate, or none when it is null. */
    private static SSLSession session(X509Certificate peer) {
        // The proxy answers only getPeerCertificates and gives null for every other method, so the
        // verifier is tested on the peer certificate alone.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("getPeerCertificates")) return null;
                    // A session with no peer throws SSLPeerUnverifiedException; the verifier must
                    // answer false instead of passing the exception on.
                    if (peer == null) throw new SSLPeerUnverifiedException("no peer");
                    return new Certificate[]{peer};
                });
    }

    @Test
    public void hostnameVerifierAcceptsTheCertificatesOwnHostsOnly() throws Exception {
        CertificateHostnameVerifier verifier = CertificateHostnameVerifier.INSTANCE;
        SSLSession san = session(certificate(SAN_CERT));
        assertTrue(verifier.verify("www.example.com", san));
        // Host matching ignores case.
        assertTrue(verifier.verify("WWW.Example.COM", san));
        // A wildcard covers exactly one label: img.api.example.com matches *.api.example.com,
        // while a.b.api.example.com and the bare api.example.com do not.
        assertTrue(verifier.verify("img.api.example.com", san));
        assertTrue(verifier.verify("10.0.0.7", san));
        assertFalse(verifier.verify("evil.example.com", san));
        assertFalse(verifier.verify("a.b.api.example.com", san));
        assertFalse(verifier.verify("api.example.com", san));
        assertFalse(verifier.verify("10.0.0.8", san));
        // The common name counts only when the certificate names no DNS host.
        assertFalse(verifier.verify("cn.example.org", san));
        SSLSession cnOnly = session(certificate(CN_CERT));
        assertTrue(verifier.verify("only-cn.example.net", cnOnly));
        // The common name must match whole, not as a suffix.
        assertFalse(verifier.verify("example.net", cnOnly));
        assertFalse(verifier.verify("www.example.com", session(null)));
    }

    @Test
    public void escaperReplacesItsMappedCharactersOnly() {
        // addMappings gives several characters one replacement, here both quote kinds.
        Escaper escaper = new TrieBuilder()
                .addMapping('<', "&lt;")
                .addMappings(new char[]{'"', '\''}, "&quot;")
                .build();
        // Trace: < becomes &lt;, the double and single quote each become &quot;, other characters
        // are copied, giving a&lt;b&quot;c&quot;.
        assertEquals("a&lt;b&quot;c&quot;", escaper.escape("a<b\"c'"));
        assertEquals("x&lt;", escaper.asFunction().apply("x<"));
        String plain = "nothing to do";
        // With nothing to replace, escape returns the same String instance, not a copy.
        assertSame(plain, escaper.escape(plain));
        // A null replacement is refused when the mapping is added, not later at escape time.
        assertThrows(NullPointerException.class, () -> new TrieBuilder().addMapping('a', null));
    }

    @Test
    public void curvesInterpolateBetweenTheirPoints() {
        double[] times = {0, 1, 2};
        double[][] values = {{0, 10}, {10, 20}, {30, 20}};
        // Two value columns at times 0, 1 and 2: column 0 is 0, 10, 30 and column 1 is 10, 20, 20.
        CurveFunction linear = CurveFunction.create(CurveFunction.TYPE_LINEAR, times, values);
        // Linear, column 0 at 0.5 is halfway from 0 to 10, so 5; at 1.5 it is halfway from 10 to
        // 30, so 20, with slope (30 - 10) / (2 - 1) = 20.
        assertEquals(5, linear.getValue(0.5, 0), 1e-9);
        assertEquals(20, linear.getValue(1.5, 0), 1e-9);
        assertEquals(20, linear.getSlope(1.5, 0), 1e-9);
        // Outside the times the value holds at the nearest end point: 0 before time 0, 30 after
        // time 2.
        assertEquals(0, linear.getValue(-1, 0), 1e-9);
        assertEquals(30, linear.getValue(5, 0), 1e-9);
        float[] floats = new float[2];
        linear.getFloatValues(0.5, floats);
        // getFloatValues fills every column; column 1 at 0.5 is halfway from 10 to 20, so 15.
        assertEquals(15f, floats[1], 1e-6);

        CurveFunction step = CurveFunction.create(CurveFunction.TYPE_STEP, times, values);
        // Step keeps the value of the point at or before the time, 10 at 1.5, and its slope is 0.
        assertEquals(10, step.getValue(1.5, 0), 1e-9);
        assertEquals(0, step.getSlope(1.5, 0), 1e-9);

        // createInt gives each segment its own type, step from 0 to 1 and linear from 1 to 2, so
        // 0.5 gives 0 and 1.5 gives 20.
        CurveFunction mixed = CurveFunction.createInt(
                new int[]{CurveFunction.TYPE_STEP, CurveFunction.TYPE_LINEAR}, times, values);
        assertEquals(0, mixed.getValue(0.5, 0), 1e-9);
        assertEquals(20, mixed.getValue(1.5, 0), 1e-9);

        // A single point gives a constant curve, 7 at any time.
        CurveFunction single = CurveFunction.create(CurveFunction.TYPE_LINEAR, new double[]{3}, new double[][]{{7}});
        assertEquals(7, single.getValue(100, 0), 1e-9);
    }

    @Test
    public void fitModeScalesBothRectanglesToOneSize() {
        RectF viewport = new RectF(0, 0, 200, 80);
        RectF child = new RectF(0, 0, 100, 50);
        // Mode 1 is the width strategy and mode 2 the height strategy; they are shared instances,
        // compared with assertSame.
        FitStrategy width = FitModeHelper.chooseStrategy(1, false, viewport, child);
        FitStrategy height = FitModeHelper.chooseStrategy(2, false, viewport, child);
        // Mode 0 picks on its own; with these rectangles the flag true gives the width strategy
        // and false the height one.
        assertSame(width, FitModeHelper.chooseStrategy(0, true, viewport, child));
        assertSame(height, FitModeHelper.chooseStrategy(0, false, viewport, child));
        // Any mode other than 0, 1 and 2 is rejected.
        assertThrows(IllegalArgumentException.class, () -> FitModeHelper.chooseStrategy(3, false, viewport, child));

        // Half way from 100x50 to 200x80: both take the width 150.
        FitResult result = width.evaluate(0.5f, 0f, 1f, 100, 50, 200, 80);
        // Common width 150: start scale 150 / 100 = 1.5, end scale 150 / 200 = 0.75; heights 50 ×
        // 1.5 = 75 and 80 × 0.75 = 60.
        assertEquals(1.5f, result.startScale, 1e-6);
        assertEquals(0.75f, result.endScale, 1e-6);
        assertEquals(75f, result.startHeight, 1e-6);
        assertEquals(60f, result.endHeight, 1e-6);
        // The start is the taller at 75 against 60, so its bounds are masked.
        assertTrue(width.shouldMaskStartBounds(result));
        RectF bounds = new RectF(0, 0, 150, 75);
        width.applyMask(bounds, 0.5f, result);
        // The mask trims the bottom from 75 halfway towards 60 at fraction 0.5, giving 67.5.
        assertEquals(67.5f, bounds.bottom, 1e-6);
        // An overshooting fraction goes on past the end size.
        assertEquals(220f, width.evaluate(1.2f, 0f, 1f, 100, 50, 200, 80).startWidth, 1e-4);
    }

    @Test
    public void chainAnchorPlacesTheBarrierAtItsOutermostWidget() {
        ConstraintWidget near = new ConstraintWidget();
        ConstraintWidget far = new ConstraintWidget();
        ConstraintWidget gone = new ConstraintWidget();
        // The gone widget must not move the barrier, since the barrier below is set not to allow
        // gone widgets.
        gone.setVisibility(ConstraintWidget.GONE);

        Barrier left = barrier(Barrier.LEFT, near, far, gone);
        ChainAnchorHelper leftHelper = new ChainAnchorHelper(left);
        leftHelper.applyConstraints();
        ConstraintAnchorHelper.horizontal(near).start.resolve(10);
        // Left barrier: the smallest visible start, 10, plus the margin 5 gives 15; the gone
        // widget's 1 is ignored.
        ConstraintAnchorHelper.horizontal(far).start.resolve(40);
        ConstraintAnchorHelper.horizontal(gone).start.resolve(1);
        leftHelper.applyDimension();
        assertEquals(15, left.getX());
        // The barrier's end anchor resolves to the same 15, so it is a line of no width.
        assertEquals(15, ConstraintAnchorHelper.horizontal(left).end.value);

        Barrier bottom = barrier(Barrier.BOTTOM, near, far, gone);
        ChainAnchorHelper bottomHelper = new ChainAnchorHelper(bottom);
        bottomHelper.applyConstraints();
        // Bottom barrier: the largest visible end, 60, plus the margin 5 gives 65; the gone
        // widget's 90 does not count.
        ConstraintAnchorHelper.vertical(near).end.resolve(30);
        ConstraintAnchorHelper.vertical(gone).end.resolve(90);
        // The barrier stays unresolved until the end of every visible widget is resolved; far is
        // still open here.
        assertFalse(bottomHelper.start.resolved);
        ConstraintAnchorHelper.vertical(far).end.resolve(60);
        bottomHelper.applyDimension();
        assertEquals(65, bottom.getY());
    }

    private static Barrier barrier(int type, ConstraintWidget... widgets) {
        Barrier barrier = new Barrier();
        barrier.setBarrierType(type);
        // Every barrier here uses margin 5 and leaves gone widgets out.
        barrier.setMargin(5);
        barrier.setAllowsGoneWidget(false);
        for (ConstraintWidget widget : widgets) {
            barrier.add(widget);
        }
        return barrier;
    }

    @Test
    public void rangeTaskRunsOnTheDatabase() {
        // name(null) opens an in-memory database, so nothing outlives the test.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // RangeTask is given 1 and 2; the test calls execute directly, so only its SQL runs.
        RangeTask addSize = new RangeTask(1, 2) {
            @Override
            public void execute(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE item ADD COLUMN size INTEGER NOT NULL DEFAULT 20");
            }
        };
        // The row exists before the column is added, so the check shows the default 20 filled into
        // an existing row.
        db.execSQL("INSERT INTO item (id) VALUES (1)");
        addSize.execute(db);
        try (Cursor cursor = db.query("SELECT size FROM item WHERE id = ?", new Object[]{1})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(20, cursor.getInt(0));
        }
        helper.close();
    }
}
