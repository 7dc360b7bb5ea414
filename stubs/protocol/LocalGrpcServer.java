/*
 * Stand-in for the SDK's backend host: serves the given stand-in services (EventdStandInServer,
 * mediation.MediationStandInServer) over plaintext on 127.0.0.1 with a port the system picks
 * (getPort()); stop it with shutdownNow().
 */
package protocol;

import io.grpc.BindableService;
import io.grpc.Server;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;

import java.io.IOException;
import java.net.InetSocketAddress;

public final class LocalGrpcServer {

    private LocalGrpcServer() {
    }

    public static Server start(BindableService... services) throws IOException {
        NettyServerBuilder builder = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0));
        for (BindableService service : services) {
            if (service instanceof ServerInterceptor) {
                builder.addService(ServerInterceptors.intercept(service, (ServerInterceptor) service));
            } else {
                builder.addService(service);
            }
        }
        return builder.build().start();
    }
}
