package protocol;

import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Eventd service the event SDK reports to (a server that can't be had): answers
 * every FireEvent with status true and keeps each request and its headers. Serve it with
 * LocalGrpcServer.start(new EventdStandInServer()).
 */
public class EventdStandInServer extends EventdGrpc.EventdImplBase implements ServerInterceptor {

    private final List<EventOuterClass.EventRequest> received = new ArrayList<>();

    private volatile Metadata lastHeaders;

    @Override
    public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers,
                                                      ServerCallHandler<Q, R> next) {
        lastHeaders = headers;
        return next.startCall(call, headers);
    }

    @Override
    public void fireEvent(EventOuterClass.EventRequest request,
                          StreamObserver<EventOuterClass.EventResponse> responseObserver) {
        synchronized (this) {
            received.add(request);
            notifyAll();
        }
        responseObserver.onNext(EventOuterClass.EventResponse.newBuilder().setStatus(true).build());
        responseObserver.onCompleted();
    }

    /**
     * The requests received so far, after waiting up to timeoutMs for at least count of them.
     */
    public synchronized List<EventOuterClass.EventRequest> awaitEvents(int count, long timeoutMs)
            throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (received.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(received);
    }

    public Metadata getLastHeaders() {
        return lastHeaders;
    }
}
