/*
 * Model loader for Uri objects that accepts only http and https and hands the full Uri string, as
 * a RemoteUrl, to the wrapped loader.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements SourceModelLoader {
  public static final Set SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
  public final SourceModelLoader wrapped;

  public UriModelLoader(SourceModelLoader wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  public final boolean handles(Object object) {
    Uri uri = (Uri) object;
    // Matching is exact and case-sensitive, so "HTTP" is refused. A Uri with no scheme gives null,
    // which the set does not contain.
    String scheme = uri.getScheme();
    return SUPPORTED_SCHEMES.contains(scheme);
  }

  @Override
  public final ModelLoadData buildLoadData(Object object, int width, int height, LoadOptions options) {
    Uri uri = (Uri) object;
    RemoteUrl url = new RemoteUrl(uri.toString());
    return wrapped.buildLoadData(url, width, height, options);
  }
}
