/*
 * Callable that builds a SurfaceRenderer on the thread that calls it. It creates an EGL context
 * and surface on the default display, trying OpenGL ES 3 first and ES 2 if that throws, with
 * extended config attributes when the input VideoFormat is extended. It then derives a pipeline
 * format, wires a RendererPipeline and a RenderSession that share the listener, executor and frame
 * sink, and returns a SurfaceRenderer combining them. All settings come from the constructor.
 */
package unnamed;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Pair;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SurfaceRendererTask implements Callable {
    public final SurfaceConfig config;
    public final Context context;
    public final EglController eglController;
    public final Executor executor;
    public final FrameSink frameSink;
    public final FrameListener callbackHolder;
    public final boolean enableLog;
    public final RenderOptions options;
    public final VideoFormat format;
    public final boolean useHdr;

    @Override
    public final Object call() throws WrappedException, EglException {
        Pair pair;
        EglController eglController = this.eglController;
        SurfaceConfig surfaceConfig = this.config;
        SurfaceSettings surfaceSettings = surfaceConfig.outputSettings;
        int outputMode = surfaceConfig.outputMode;
        boolean firstFlag = surfaceConfig.firstPipelineFlag;
        boolean secondFlag = surfaceConfig.secondPipelineFlag;
        boolean thirdFlag = surfaceConfig.thirdPipelineFlag;
        int rendererValue = SurfaceRenderer.sharedValue;
        EGLDisplay eglDisplay = KeyCodeMapper.getDefaultDisplay();
        VideoFormat videoFormat = this.format;
        boolean extended = VideoFormat.isExtended(videoFormat);
        // Extended formats take the alternate EGL config attribute list; every other format takes
        // the default one.
        int[] configAttributes = extended ? KeyCodeMapper.extendedConfigAttributes : KeyCodeMapper.defaultConfigAttributes;
        try {
            EGLContext eglContext = eglController.createContext(eglDisplay, 3, configAttributes);
            // Context and surface travel together as a Pair so both branches produce the same
            // shape for later use.
            pair = Pair.create(eglContext, eglController.createSurface(eglContext, eglDisplay));
        }
        catch (EglException eglException) {
            // Fall back to an OpenGL ES 2 context
            EGLContext eglContext = eglController.createContext(eglDisplay, 2, configAttributes);
            // If this second attempt also throws, the EglException leaves call, as its signature
            // declares.
            pair = Pair.create(eglContext, eglController.createSurface(eglContext, eglDisplay));
        }
        VideoFormatBuilder videoFormatBuilder = videoFormat.buildUpon();
        // The builder's transfer is set to 1 and its static info cleared before a new VideoFormat
        // is built from its fields.
        videoFormatBuilder.transfer = 1;
        videoFormatBuilder.staticInfo = null;
        VideoFormat pipelineFormat = new VideoFormat(videoFormatBuilder.space, videoFormatBuilder.range, videoFormatBuilder.transfer, (byte[])videoFormatBuilder.staticInfo, videoFormatBuilder.lumaBitDepth, videoFormatBuilder.chromaBitDepth);
        // Non-extended input goes to the pipeline as it is; the rebuilt format is used only for
        // extended input.
        if (!VideoFormat.isExtended(videoFormat)) {
            pipelineFormat = videoFormat;
        }
        boolean pipelineSecondFlag = secondFlag;
        EglController pipelineController = eglController;
        FrameSink frameSink = this.frameSink;
        // The pipeline gets the frame sink wrapped with mode 0, while the session and renderer get
        // the sink directly.
        ThreadHandlerAdapter threadHandlerAdapter = new ThreadHandlerAdapter(frameSink, 0);
        RendererPipeline rendererPipeline = new RendererPipeline(this.context, pipelineFormat, pipelineController, this.callbackHolder, this.executor, threadHandlerAdapter, firstFlag, pipelineSecondFlag, thirdFlag);
        // The session, not the pipeline, receives the EGL context and surface, along with the
        // original format, output settings and output mode.
        RenderSession renderSession = new RenderSession(this.context, eglDisplay, (EGLContext)pair.first, (EGLSurface)pair.second, videoFormat, this.callbackHolder, this.executor, frameSink, surfaceSettings, outputMode, this.useHdr);
        // The renderer receives the original format rather than the pipeline format.
        SurfaceRenderer surfaceRenderer = new SurfaceRenderer(this.context, eglController, this.enableLog, eglDisplay, rendererPipeline, this.callbackHolder, frameSink, this.executor, renderSession, this.useHdr, videoFormat, this.options);
        return surfaceRenderer;
    }

    public SurfaceRendererTask(SurfaceConfig surfaceConfig, Context context, RenderOptions renderOptions, VideoFormat videoFormat, boolean useHdr, FrameListener frameListener, Executor executor, FrameSink frameSink, EglController eglController, boolean enableLog) {
        this.config = surfaceConfig;
        this.context = context;
        this.options = renderOptions;
        this.format = videoFormat;
        this.useHdr = useHdr;
        this.callbackHolder = frameListener;
        this.executor = executor;
        this.frameSink = frameSink;
        this.eglController = eglController;
        this.enableLog = enableLog;
    }
}
