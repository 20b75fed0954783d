package unnamed;

import android.webkit.WebMessagePort;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

/** Holds a platform message port or a boundary-interface message port. */
public final class WebMessagePortHolder extends MessagePortBase {

  /**
   * Either port may be null, depending on which kind of port is held.
   */
  public WebMessagePort platformPort;

  public WebMessagePortBoundaryInterface boundaryPort;
}
