/*
 * Signs a request by first passing its parameter map to the recorder sink, then encoding that same
 * map into the returned signature. The finish step does nothing.
 */
package unnamed;

import java.util.Map;

public final class SignedRequestHandler implements RequestSigner {

  public final MapEncoder signer;
  public final MapSink recorder;

  public SignedRequestHandler(MapEncoder signer, MapSink recorder) {
    this.signer = signer;
    this.recorder = recorder;
  }

  @Override
  public final String sign(SignableRequest request) {
    MapEncoder encoder = signer;
    Map<String, String> map = request.getParams();
    recorder.populate(map);
    return encoder.encode(map);
  }

  @Override
  public final void finish(SignableRequest request) {}

}
