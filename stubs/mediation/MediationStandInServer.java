package mediation;

import com.google.protobuf.Empty;

import io.grpc.stub.StreamObserver;

/**
 * Stand-in for the ad mediation server (part of an ad service that can't be had): a plain
 * MediationService that answers from what it is sent. Init gives one placement per ad source
 * named in the request; Waterfall gives the placement asked an AdMob and a Pangle instance;
 * ExtAdConfig gives the config string it was made with; ServerTime gives this machine's clock.
 * Serve it with protocol.LocalGrpcServer.start(new MediationStandInServer("{}")).
 */
public class MediationStandInServer extends MediationServiceGrpc.AsyncService {

    private final String extAdConfig;

    public MediationStandInServer(String extAdConfig) {
        this.extAdConfig = extAdConfig;
    }

    @Override
    public void init(Blend.InitRequest request, StreamObserver<Blend.InitResponse> responseObserver) {
        Blend.InitResponse.InitResponseBuilder response = Blend.InitResponse.newBuilder();
        for (Blend.InitRequest.AdSourceInstance source : request.getAdSourcesList()) {
            response.addPlacements(Blend.PlacementData.newBuilder().setId(source.getAdSource().name()));
        }
        answer(responseObserver, response.build());
    }

    @Override
    public void waterfall(Blend.WaterfallRequest request, StreamObserver<Blend.WaterfallResponse> responseObserver) {
        Blend.WaterfallResponse.WaterfallResponseBuilder response = Blend.WaterfallResponse.newBuilder();
        for (Blend.AdSource source : new Blend.AdSource[]{Blend.AdSource.AD_SOURCE_ADMOB, Blend.AdSource.AD_SOURCE_PANGLE}) {
            response.addInstances(Blend.WaterfallResponse.Instance.newBuilder()
                    .setAdSource(source).setPlacementId(request.getId()));
        }
        answer(responseObserver, response.build());
    }

    @Override
    public void extAdConfig(Empty request, StreamObserver<Blend.ExtAdConfigResponse> responseObserver) {
        answer(responseObserver, Blend.ExtAdConfigResponse.newBuilder().setValue(extAdConfig).build());
    }

    @Override
    public void serverTime(Empty request, StreamObserver<Blend.ServerTimeResponse> responseObserver) {
        answer(responseObserver, Blend.ServerTimeResponse.newBuilder().setTimestamp(System.currentTimeMillis()).build());
    }

    private static <T> void answer(StreamObserver<T> observer, T response) {
        observer.onNext(response);
        observer.onCompleted();
    }
}
