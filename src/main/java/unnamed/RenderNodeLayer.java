package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderNodeLayer implements LayerHandle {
    public static final RenderNodeMatrixGetter MATRIX_PROVIDER = RenderNodeMatrixGetter.INSTANCE;
    public final MatrixCache matrixCache;
    public final ConnectionController ownerView;
    public Function2 drawBlock;
    public Function0 invalidateBlock;
    public boolean isDestroyed;
    public boolean isDirty;
    public long size;
    public GraphicsLayer alphaPaint;
    public int lastFlags;
    public final CanvasHolder tmpBuffer;
        public final RenderNodeApi renderNode;
        public final OutlineClip outline;
    public boolean needsFallbackDraw;

    public RenderNodeLayer(ConnectionController connectionController, Function2 function2, Function0 function0) {
        ownerView = connectionController;
        drawBlock = function2;
        invalidateBlock = function0;
        outline = new OutlineClip();
        matrixCache = new MatrixCache(MATRIX_PROVIDER);
        tmpBuffer = new CanvasHolder();
        size = PivotOrigin.CENTER;
        RenderNodeApi node = Build.VERSION.SDK_INT >= 29 ? new NativeRenderNode() : new CompatRenderNode(connectionController);
        node.initialize();
        node.setClipToBounds(false);
        renderNode = node;
    }

    @Override
    public final void mapBounds(MutableRect rect, boolean z) {
        RenderNodeApi node = renderNode;
        MatrixCache cache = matrixCache;
        if (!z) {
            MatrixMath.mapRect(cache.getMatrix(node), rect);
            return;
        }

        float[] inverse = cache.getInverse(node);
        if (inverse == null) {
            rect.left = 0.0f;
            rect.top = 0.0f;
            rect.right = 0.0f;
            rect.bottom = 0.0f;
            return;
        }
        MatrixMath.mapRect(inverse, rect);
    }

    @Override
    public final void updateProperties(GraphicsLayerScope graphicsLayerScope) {
        LayerShape defaultShape = ContextCompatHelper.DEFAULT_SHAPE;
        int flags = lastFlags | graphicsLayerScope.mutatedFields;
        if ((flags & 4096) != 0) {
            size = graphicsLayerScope.transformOrigin;
        }
        RenderNodeApi node = renderNode;
        boolean outlineChanged = false;
        boolean z = node.getClipToOutline() && outline.clipUnsupported;
        if ((flags & 1) != 0) {
            node.setScaleX(graphicsLayerScope.scaleX);
        }
        if ((flags & 2) != 0) {
            node.setScaleY(graphicsLayerScope.scaleY);
        }
        if ((flags & 4) != 0) {
            node.setAlpha(graphicsLayerScope.alpha);
        }
        if ((flags & 8) != 0) {
            node.updateTranslationX();
        }
        if ((flags & 16) != 0) {
            node.setTranslationY(graphicsLayerScope.translationY);
        }
        if ((flags & 32) != 0) {
            node.setElevation(graphicsLayerScope.shadowElevation);
        }
        if ((flags & 64) != 0) {
            node.setAmbientShadowColor(CoroutineBuilders.toArgb(graphicsLayerScope.ambientShadowColor));
        }
        if ((flags & 128) != 0) {
            node.setSpotShadowColor(CoroutineBuilders.toArgb(graphicsLayerScope.spotShadowColor));
        }
        if ((flags & 1024) != 0) {
            node.setRotationZ(graphicsLayerScope.rotationZ);
        }
        if ((flags & 256) != 0) {
            node.updateRotationX();
        }
        if ((flags & 512) != 0) {
            node.updateRotationY();
        }
        if ((flags & 2048) != 0) {
            node.setCameraDistance(graphicsLayerScope.cameraDistance);
        }
        if ((flags & 4096) != 0) {
            node.setPivotX(PivotOrigin.pivotFractionX(size) * node.getWidth());
            node.setPivotY(PivotOrigin.pivotFractionY(size) * node.getHeight());
        }
        boolean z2 = graphicsLayerScope.clip && graphicsLayerScope.shape != defaultShape;
        if ((flags & 24576) != 0) {
            node.setClipToOutline(z2);
            node.setClipToBounds(graphicsLayerScope.clip && graphicsLayerScope.shape == defaultShape);
        }
        if ((131072 & flags) != 0) {
            node.updateRenderEffect();
        }
        if ((32768 & flags) != 0) {
            node.updateCompositingStrategy();
        }
        OutlineShape shape = graphicsLayerScope.outline;
        float f = graphicsLayerScope.alpha;
        float f2 = graphicsLayerScope.shadowElevation;
        long j = graphicsLayerScope.size;
        OutlineClip outlineClip = outline;
        outlineChanged = outlineClip.update(shape, f, z2, f2, j);
        if (outlineClip.dirty) {
            node.setOutline(outlineClip.getClipOutline());
        }
        boolean z3 = z2 && outlineClip.clipUnsupported;
        ConnectionController connectionController = ownerView;
        if (z == z3 && (!z3 || !outlineChanged)) {
            if (Build.VERSION.SDK_INT >= 26) {
                ViewInvalidation.INSTANCE.invalidateView(connectionController);
            } else {
                connectionController.invalidate();
            }
        } else if (!isDirty && !isDestroyed) {
            connectionController.invalidate();
            setDirty(true);
        }
        if (!needsFallbackDraw && node.getElevation() > 0.0f) {
            Function0 function0 = invalidateBlock;
            if (function0 != null) {
                function0.invoke();
            }
        }
        if ((flags & 7963) != 0) {
            matrixCache.invalidate();
        }
        lastFlags = graphicsLayerScope.mutatedFields;
    }

    @Override
    public final void reuse(Function2 function2, Function0 function0) {
        setDirty(false);
        isDestroyed = false;
        needsFallbackDraw = false;
        int marker = PivotOrigin.MARKER;
        size = PivotOrigin.CENTER;
        drawBlock = function2;
        invalidateBlock = function0;
    }

    @Override
    public final void draw(DrawCanvas canvas, OutlineLayer outlineLayer) {
        Canvas nativeCanvas = CanvasAccess.nativeCanvas(canvas);
        if (!nativeCanvas.isHardwareAccelerated()) {
            float left = renderNode.getLeft();
            float top = renderNode.getTop();
            float right = renderNode.getRight();
            float bottom = renderNode.getBottom();
            if (renderNode.getAlpha() < 1.0f) {
                GraphicsLayer cachedPaint = alphaPaint;
                GraphicsLayer layerPaint = cachedPaint;
                if (cachedPaint == null) {
                    layerPaint = BrushBase.newPaint();
                    alphaPaint = layerPaint;
                }
                layerPaint.setAlpha(renderNode.getAlpha());
                nativeCanvas.saveLayer(left, top, right, bottom, (Paint) layerPaint.nativePaint);
            } else {
                canvas.save();
            }
            canvas.translate(left, top);
            canvas.concat(matrixCache.getMatrix(renderNode));
            if (renderNode.getClipToOutline() || renderNode.getClipToBounds()) {
                outline.clipToOutline(canvas);
            }
            Function2 function2 = drawBlock;
            if (function2 != null) {
                function2.invoke(canvas, null);
            }
            canvas.restore();
            setDirty(false);
            return;
        }
        updateDisplayList();
        boolean z = renderNode.getElevation() > 0.0f;
        needsFallbackDraw = z;
        if (z) {
            canvas.enableZ();
        }
        renderNode.drawInto(nativeCanvas);
        if (needsFallbackDraw) {
            canvas.disableZ();
        }
    }

    @Override
    public final void destroy() {
        RenderNodeApi node = renderNode;
        if (node.hasDisplayList()) {
            node.discardDisplayList();
        }
        drawBlock = null;
        invalidateBlock = null;
        isDestroyed = true;
        setDirty(false);
        ConnectionController connectionController = ownerView;
        connectionController.pendingLayerRemoval = true;
        connectionController.recycleLayer(this);
    }

    @Override
    public final long mapOffset(long j, boolean z) {
        RenderNodeApi node = renderNode;
        MatrixCache cache = matrixCache;
        if (!z) {
            return MatrixMath.mapPoint(cache.getMatrix(node), j);
        }

        float[] inverse = cache.getInverse(node);
        if (inverse != null) {
            return MatrixMath.mapPoint(inverse, j);
        }
        return 9187343241974906880L;
    }

    @Override
    public final void resize(long j) {
        int i = (int) (j >> 32);
        int i2 = (int) (j & 4294967295L);

        float pivotX = PivotOrigin.pivotFractionX(size) * i;
        RenderNodeApi node = renderNode;
        node.setPivotX(pivotX);
        node.setPivotY(PivotOrigin.pivotFractionY(size) * i2);
        if (node.setPosition(node.getLeft(), node.getTop(), node.getLeft() + i, node.getTop() + i2)) {
            node.setOutline(outline.getClipOutline());
            if (!isDirty && !isDestroyed) {
                ownerView.invalidate();
                setDirty(true);
            }
            matrixCache.invalidate();
        }
    }

    @Override
    public final boolean isInLayer(long j) {
        float x = AnimationSpec.getX(j);
        float y = AnimationSpec.getY(j);
        RenderNodeApi node = renderNode;
        if (node.getClipToBounds()) {
            return 0.0f <= x && x < ((float) node.getWidth()) && 0.0f <= y && y < ((float) node.getHeight());
        }
        if (!node.getClipToOutline()) {
            return true;
        }
        OutlineClip outlineClip = outline;
        if (!outlineClip.clipEnabled) {
            return true;
        }
        OutlineShape shape = outlineClip.clipShape;
        if (shape != null) {
            return AdsHelper.isInOutline(shape, AnimationSpec.getX(j), AnimationSpec.getY(j));
        }
        return true;
    }

    @Override
    public final void move(long j) {
        RenderNodeApi node = renderNode;
        int left = node.getLeft();
        int top = node.getTop();
        int i = (int) (j >> 32);
        int i2 = (int) (j & 4294967295L);
        if (left == i && top == i2) {
            return;
        }
        if (left != i) {
            node.offsetLeftAndRight(i - left);
        }
        if (top != i2) {
            node.offsetTopAndBottom(i2 - top);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            ViewInvalidation.INSTANCE.invalidateView(ownerView);
        } else {
            ownerView.invalidate();
        }
        matrixCache.invalidate();
    }

    @Override
    public final void updateDisplayList() {
        boolean z = isDirty;
        RenderNodeApi node = renderNode;
        if (z || !node.hasDisplayList()) {
            ClipPath clipPath;
            if (node.getClipToOutline() && outline.clipUnsupported) {
                outline.updateCache();
                clipPath = outline.clipPath;
            } else {
                clipPath = null;
            }
            Function2 drawBlock2 = drawBlock;
            if (drawBlock2 != null) {
                node.record(tmpBuffer, clipPath, new DrawBlockAdapter(drawBlock2, 21));
            }
            setDirty(false);
        }
    }

    @Override
    public final void invalidate() {
        if (isDirty || isDestroyed) {
            return;
        }
        ownerView.invalidate();
        setDirty(true);
    }

    public final void setDirty(boolean z) {
        if (z != isDirty) {
            isDirty = z;
            ownerView.notifyLayerDirty(this, z);
        }
    }
}
