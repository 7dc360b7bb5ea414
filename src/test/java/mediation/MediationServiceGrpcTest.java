/*
 * Drives the generated MediationService blocking, async and future stubs over a real plaintext
 * channel to a server started by LocalGrpcServer. Each test first calls serve() with the service
 * to expose; it fills server and channel, which stop() shuts down after every test. The shared
 * request and assertWaterfall keep the expected waterfall the same across all three stub kinds.
 * The last test serves the bare generated base to check that calls it does not override fail with
 * UNIMPLEMENTED.
 */
package mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.Empty;

import io.grpc.BindableService;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Test;

import protocol.LocalGrpcServer;

/** The mediation stubs over a real channel to the stand-in server on 127.0.0.1. */
public class MediationServiceGrpcTest {

    /**
     * Null until serve() runs; stop() uses both, so every test must call serve() first.
     */
    private Server server;
    private ManagedChannel channel;

    private void serve(BindableService service) throws Exception {
        server = LocalGrpcServer.start(service);
        // The port is read back from the started server rather than fixed, and plaintext means the
        // channel does not negotiate TLS.
        channel = ManagedChannelBuilder.forAddress("127.0.0.1", server.getPort()).usePlaintext().build();
    }

    @After
    public void stop() throws Exception {
        // Channel first, then server, each given up to 5 s to finish.
        channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
        server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    }

    /**
     * Two sources in order, AdMob then Pangle; the blocking test expects the init response's
     * placements to follow this order.
     */
    private static Blend.InitRequest initRequest() {
        return Blend.InitRequest.newBuilder()
                .addAdSources(Blend.InitRequest.AdSourceInstance.newBuilder().setAdSource(Blend.AdSource.AD_SOURCE_ADMOB))
                .addAdSources(Blend.InitRequest.AdSourceInstance.newBuilder().setAdSource(Blend.AdSource.AD_SOURCE_PANGLE))
                .build();
    }

    /**
     * A protobuf message is immutable, so one static instance serves every test and stub.
     */
    private static final Blend.WaterfallRequest WATERFALL = Blend.WaterfallRequest.newBuilder().setId("home_banner").build();

    /**
     * Expects two instances, the first carrying the request's placement id and the second coming
     * from Pangle.
     */
    private static void assertWaterfall(Blend.WaterfallResponse waterfall) {
        assertEquals(2, waterfall.getInstancesCount());
        assertEquals("home_banner", waterfall.getInstances(0).getPlacementId());
        assertEquals(Blend.AdSource.AD_SOURCE_PANGLE, waterfall.getInstances(1).getAdSource());
    }

    @Test
    public void blockingStubReachesEachCall() throws Exception {
        serve(new MediationStandInServer("{\"interval\":30}"));
        MediationServiceGrpc.MediationServiceBlockingStub stub = MediationServiceGrpc.newBlockingStub(channel)
                .withDeadlineAfter(10, TimeUnit.SECONDS);
        long before = System.currentTimeMillis();

        Blend.InitResponse init = stub.init(initRequest());
        assertEquals(2, init.getPlacementsCount());
        assertEquals("AD_SOURCE_ADMOB", init.getPlacements(0).getId());
        assertWaterfall(stub.waterfall(WATERFALL));
        assertEquals("{\"interval\":30}", stub.extAdConfig(Empty.getDefaultInstance()).getValue());
        long time = stub.serverTime(Empty.getDefaultInstance()).getTimestamp();
        // The server time must fall inside the window measured around the calls, in milliseconds
        // since the epoch.
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }

    /**
     * Turns a callback-style unary call into a returned value. The first onNext completes the
     * future, and onError fails it, so get throws an ExecutionException. onCompleted adds nothing
     * after the single value. After 10 s get throws a TimeoutException.
     */
    private static <T> T async(BiConsumer<MediationServiceGrpc.MediationServiceStub, StreamObserver<T>> call,
                               MediationServiceGrpc.MediationServiceStub stub) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        call.accept(stub, new StreamObserver<T>() {
            @Override public void onNext(T value) { result.complete(value); }
            @Override public void onError(Throwable t) { result.completeExceptionally(t); }
            @Override public void onCompleted() { }
        });
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void asyncAndFutureStubsDeliverTheSame() throws Exception {
        serve(new MediationStandInServer("{}"));
        MediationServiceGrpc.MediationServiceStub stub = MediationServiceGrpc.newStub(channel);

        // The explicit type argument is needed because T cannot be inferred from an implicitly
        // typed lambda when the result is only dereferenced; on the next line assertWaterfall's
        // parameter gives the target type.
        assertEquals(2, MediationServiceGrpcTest.<Blend.InitResponse>async((s, o) -> s.init(initRequest(), o), stub).getPlacementsCount());
        assertWaterfall(async((s, o) -> s.waterfall(WATERFALL, o), stub));
        assertEquals("{}", MediationServiceGrpcTest.<Blend.ExtAdConfigResponse>async((s, o) -> s.extAdConfig(Empty.getDefaultInstance(), o), stub).getValue());
        assertTrue(MediationServiceGrpcTest.<Blend.ServerTimeResponse>async((s, o) -> s.serverTime(Empty.getDefaultInstance(), o), stub).getTimestamp() > 0);

        MediationServiceGrpc.MediationServiceFutureStub future = MediationServiceGrpc.newFutureStub(channel);
        assertWaterfall(future.waterfall(WATERFALL).get(10, TimeUnit.SECONDS));
    }

    @Test
    public void bareBaseAnswersUnimplemented() throws Exception {
        // An empty anonymous AsyncService keeps the generated default methods, which answer every
        // call with UNIMPLEMENTED.
        serve(new MediationServiceGrpc.AsyncService() { });
        try {
            MediationServiceGrpc.newBlockingStub(channel).serverTime(Empty.getDefaultInstance());
            fail("the bare base served ServerTime");
        } catch (StatusRuntimeException e) {
            assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus().getCode());
        }
    }
}
