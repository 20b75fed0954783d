/*
 * Base for a service method that keeps a request spec, an OkHttp call factory and a response
 * converter, leaving invocation to subclasses.
 */
package unnamed;

import okhttp3.Call;

public abstract class ServiceMethod extends BaseServiceMethod {
   public final RequestSpec baseUrl;
   public final Call.Factory callFactory;
   public final ResponseConverter responseConverter;

   public ServiceMethod(RequestSpec requestSpec, Call.Factory factory, ResponseConverter converter) {
      this.baseUrl = requestSpec;
      this.callFactory = factory;
      this.responseConverter = converter;
   }

   public abstract Object invoke(CallHandle call, Object[] args);
}
