/*
 * Turns a layer's transform into an Android Matrix, and also holds wiring for two ad signal
 * components and a group of bound views. The constructor that is called sets type and decides what
 * every Object field holds. For type 0, each field is a keyframe animation or a scratch matrix.
 * getMatrix and getMatrixAt combine these into the one Matrix kept in matrix, addAnimationsTo and
 * setProgress register them, and setValueCallback can override them. Types 1 and 2 chain their
 * fields into one another, and getProvider and buildComponent read them back. Type 3 only stores
 * fourteen views. A method that casts a field to a class that field's type doesn't store there
 * throws ClassCastException.
 */
package app.animation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import adclient.AdsSettingsHolder;
import app.heartbeat.TabFragmentFactory;
import com.airbnb.lottie.x_2;
import com.google.android.gms.internal.ads.ad1;
import com.google.android.gms.internal.ads.ap0;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.av0;
import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.ads.bj0;
import com.google.android.gms.internal.ads.dh0;
import com.google.android.gms.internal.ads.e80;
import com.google.android.gms.internal.ads.ei0;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.internal.ads.hh0;
import com.google.android.gms.internal.ads.hj0;
import com.google.android.gms.internal.ads.io0;
import com.google.android.gms.internal.ads.k20;
import com.google.android.gms.internal.ads.kh0;
import com.google.android.gms.internal.ads.ko0;
import com.google.android.gms.internal.ads.lp;
import com.google.android.gms.internal.ads.mk0;
import com.google.android.gms.internal.ads.mo0;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.n80;
import com.google.android.gms.internal.ads.nj0;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.qj0;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.ri0;
import com.google.android.gms.internal.ads.sc1;
import com.google.android.gms.internal.ads.wc1;
import com.google.android.gms.internal.ads.xj0;
import com.google.android.gms.internal.ads.xu;
import com.google.android.gms.internal.ads.yc1;
import com.google.android.gms.internal.ads.zj0;
import com.google.android.gms.internal.ads.zzbsr;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzbtn;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.play.core.assetpacks.o0_2;
import com.drarelor.download.widget.ZzHorizontalProgressBar;
import layers.AnimationLayer;
import model.TransformModel;
import values.Keyframe;
import values.ScaleValue;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shares one set of fields between a layer transform (type 0), two kinds of ad signal
 * components (types 1 and 2) and a group of bound views (type 3).
 */
public final class AnimatableTransform {

    /**
     * Type 0: the one output Matrix that getMatrix and getMatrixAt reset and return on every call.
     * Types 1 and 2: the request parameters that buildComponent reads. Type 3: the root card view.
     */
    public final Object matrix;
    /**
     * Type 0: a nine-float scratch array, created only when the model has skew. Type 1: the
     * GMS_SIGNALS map entry. Type 2: the xu built from the request parameters, which is passed
     * into rd.
     */
    public final Object matrixValues;
    /**
     * Type 0: the first skew matrix, which holds the rotation. Types 1 and 2: the au component
     * whose members buildComponent reads. Type 3: the inner card view.
     */
    public final Object tempMatrix1;
    /**
     * Type 0: the shear matrix of the skew. Types 1 and 2: a reference back to this object.
     */
    public final Object tempMatrix2;
    public Object anchorPoint;
    /**
     * Type 0: the inverse-rotation skew matrix. Type 1: the xu that is passed into rd. Type 2: the
     * xj0-based value whose c() gives the ap0 that buildComponent passes to mk0.
     */
    public final Object tempMatrix3;
    public Object position;
    public Object scale;
    public Object rotation;
    public Object opacity;
    public Object startOpacity;
    public Object endOpacity;
    public Object skewAngle;
    public Object skew;
    /**
     * Selects the branch in getProvider and buildComponent, where only 1 gets its own case. Every
     * other value, 0 and 3 included, takes the default branch written for type 2.
     */
    public final int type;

    /**
     * Type 1 chains its fields: four sc1.b values fill matrixValues, anchorPoint, position and
     * scale, and a k20 keys them into the map kept in rotation. rd combines tempMatrix3,
     * adComponent.d, one e80 and that map into opacity. That rd value goes alone into the yc1 in
     * startOpacity, which mo0 wraps in endOpacity. ha0 joins the same e80, adComponent.f and the
     * mo0 into skew, which getProvider reads for type 1.
     */
    public AnimatableTransform(au adComponent, zj0 requestParams) {
        this.type = 1;
        this.tempMatrix2 = this;
        this.tempMatrix1 = adComponent;
        this.matrix = requestParams;
        this.tempMatrix3 = new xu(requestParams, 3);
        this.matrixValues = sc1.b(h3_2.d);
        this.anchorPoint = sc1.b(com.bumptech.glide.f_2.b);
        this.position = sc1.b(m3_2.c);
        this.scale = sc1.b(o0_2.t);
        k20 builder = new k20(4);
        // Each of the four keys gets its entry before i1() builds the map, so the map sees all
        // four.
        builder.S(io0.GMS_SIGNALS, (ad1) this.matrixValues);
        builder.S(io0.BUILD_URL, (ad1) this.anchorPoint);
        builder.S(io0.HTTP, (ad1) this.position);
        builder.S(io0.PRE_PROCESS, (ad1) this.scale);
        wc1 signalMap = builder.i1();
        this.rotation = signalMap;
        e80 defaultProvider = new e80(0);
        ad1 skewAnglesAd1 = sc1.b(new rd((ad1) this.tempMatrix3, adComponent.d, defaultProvider, signalMap, 13));
        this.opacity = skewAnglesAd1;
        // Nothing is added to the first list, and the second gets the single rd-based value. The
        // same order of lists is used in the type 2 constructor.
        List list = h3_2.v(0);
        List list2 = h3_2.v(1);
        list2.add(skewAnglesAd1);
        yc1 signalSet = new yc1(list, list2);
        this.startOpacity = signalSet;
        mo0 signalCollector = new mo0(signalSet);
        this.endOpacity = signalCollector;
        this.skew = sc1.b(new ha0(defaultProvider, adComponent.f, signalCollector, 17));
        // Holds the same xj0 construction that type 2 keeps in tempMatrix3, and buildComponent
        // reads the ap0 from here for type 1.
        this.skewAngle = sc1.b(new xj0(adComponent.r, 6));
    }

    /**
     * Type 2 builds the same chain as type 1 shifted by one field. The xj0 value is in tempMatrix3
     * and the xu in matrixValues. The four entries are in anchorPoint through rotation, the map in
     * opacity, the rd value in startOpacity, the yc1 in endOpacity and the mo0 in skew. The final
     * ha0 lands in skewAngle, which is what the default branch of getProvider reads.
     */
    public AnimatableTransform(au adComponent, qj0 requestParams) {

        this.type = 2;
        this.tempMatrix2 = this;
        this.tempMatrix1 = adComponent;
        this.matrix = requestParams;
        // This is the same adComponent.r that type 1 wraps in xj0 for skewAngle.
        ad1 signalsProvider = adComponent.r;

        this.tempMatrix3 = sc1.b(new xj0(signalsProvider, 6));
        this.matrixValues = new xu(requestParams, 2);
        this.anchorPoint = sc1.b(h3_2.d);
        this.position = sc1.b(com.bumptech.glide.f_2.b);
        this.scale = sc1.b(m3_2.c);
        this.rotation = sc1.b(o0_2.t);
        k20 builder = new k20(4);
        builder.S(io0.GMS_SIGNALS, (ad1) this.anchorPoint);
        builder.S(io0.BUILD_URL, (ad1) this.position);
        builder.S(io0.HTTP, (ad1) this.scale);
        builder.S(io0.PRE_PROCESS, (ad1) this.rotation);
        wc1 signalMap = builder.i1();
        this.opacity = signalMap;
        e80 defaultProvider = new e80(0);
        ad1 skewAnglesAd1 = sc1.b(new rd((ad1) this.matrixValues, adComponent.d, defaultProvider, signalMap, 13));
        this.startOpacity = skewAnglesAd1;
        List list = h3_2.v(0);
        List list2 = h3_2.v(1);
        list2.add(skewAnglesAd1);
        yc1 signalSet = new yc1(list, list2);
        this.endOpacity = signalSet;
        mo0 signalCollector = new mo0(signalSet);
        this.skew = signalCollector;
        this.skewAngle = sc1.b(new ha0(defaultProvider, adComponent.f, signalCollector, 17));
    }

    /**
     * Creates an animation only for each model part that is present and leaves the others null,
     * and the matrix methods skip null parts. The anchor point is made with e() instead of
     * createAnimation().
     */
    public AnimatableTransform(TransformModel transformModel) {
        type = 0;
        this.matrix = new Matrix();
        this.anchorPoint = transformModel.anchorPoint == null ? null : transformModel.anchorPoint.e();
        this.position = transformModel.position == null ? null : transformModel.position.createAnimation();
        this.scale = transformModel.scale == null ? null : transformModel.scale.createAnimation();
        this.rotation = transformModel.rotation == null ? null : transformModel.rotation.createAnimation();
        this.skew = transformModel.skew == null ? null : (FloatKeyframeAnimation) transformModel.skew.createAnimation();
        // Only the skew composition in getMatrix uses the three scratch matrices and the array,
        // and it runs only while skew is non-null. setValueCallback changes skew only when skew
        // already exists, so these stay null exactly while skew is null.
        if (skew != null) {
            this.tempMatrix1 = new Matrix();
            this.tempMatrix2 = new Matrix();
            this.tempMatrix3 = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.tempMatrix1 = null;
            this.tempMatrix2 = null;
            this.tempMatrix3 = null;
            this.matrixValues = null;
        }
        this.skewAngle = transformModel.skewAngle == null ? null : (FloatKeyframeAnimation) transformModel.skewAngle.createAnimation();
        // No else branch is needed, because opacity is not final and keeps its default null when
        // the model has no opacity.
        if (transformModel.opacity != null) {
            opacity = transformModel.opacity.createAnimation();
        }
        if (transformModel.startOpacity != null) {
            startOpacity = transformModel.startOpacity.createAnimation();
        } else {
            startOpacity = null;
        }
        if (transformModel.endOpacity != null) {
            endOpacity = transformModel.endOpacity.createAnimation();
        } else {
            endOpacity = null;
        }
    }

    public AnimatableTransform(CardView rootCardView, CardView innerCardView, TextView textView, ImageView imageView, ImageView secondImageView, LinearLayout linearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, ZzHorizontalProgressBar progressBar, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView) {
        this.type = 3;
        this.matrix = rootCardView;
        this.tempMatrix1 = innerCardView;
        this.tempMatrix2 = textView;
        this.tempMatrix3 = imageView;
        this.matrixValues = secondImageView;
        this.anchorPoint = linearLayout;
        this.position = secondLinearLayout;
        this.scale = thirdLinearLayout;
        this.rotation = progressBar;
        this.opacity = secondTextView;
        this.startOpacity = thirdTextView;
        this.endOpacity = fourthTextView;
        this.skew = fifthTextView;
        this.skewAngle = sixthTextView;
    }

    /**
     * Hands every animation field to the layer in a fixed order, the three opacity fields first.
     * Unlike setProgress, it does not skip fields that are null.
     */
    public final void addAnimationsTo(AnimationLayer layer) {
        layer.addAnimation((KeyframeAnimation) this.opacity);
        layer.addAnimation((KeyframeAnimation) this.startOpacity);
        layer.addAnimation((KeyframeAnimation) this.endOpacity);
        layer.addAnimation((KeyframeAnimation) this.anchorPoint);
        layer.addAnimation((KeyframeAnimation) this.position);
        layer.addAnimation((KeyframeAnimation) this.scale);
        layer.addAnimation((KeyframeAnimation) this.rotation);
        layer.addAnimation((FloatKeyframeAnimation) this.skew);
        layer.addAnimation((FloatKeyframeAnimation) this.skewAngle);
    }

    /**
     * Registers the given listener on each animation field that is not null, in the same order as
     * addAnimationsTo. Fields left null by the model are skipped.
     */
    public final void setProgress(AnimationListener factoryBuilder) {
        if (opacity != null) {
            ((KeyframeAnimation) opacity).addUpdateListener(factoryBuilder);
        }
        if (startOpacity != null) {
            ((KeyframeAnimation) startOpacity).addUpdateListener(factoryBuilder);
        }
        if (endOpacity != null) {
            ((KeyframeAnimation) endOpacity).addUpdateListener(factoryBuilder);
        }
        if (anchorPoint != null) {
            ((KeyframeAnimation) anchorPoint).addUpdateListener(factoryBuilder);
        }
        if (this.position != null) {
            ((KeyframeAnimation) this.position).addUpdateListener(factoryBuilder);
        }
        if (this.scale != null) {
            ((KeyframeAnimation) this.scale).addUpdateListener(factoryBuilder);
        }
        if (this.rotation != null) {
            ((KeyframeAnimation) this.rotation).addUpdateListener(factoryBuilder);
        }
        if (this.skew != null) {
            ((FloatKeyframeAnimation) this.skew).addUpdateListener(factoryBuilder);
        }
        if (this.skewAngle != null) {
            ((FloatKeyframeAnimation) this.skewAngle).addUpdateListener(factoryBuilder);
        }
    }

    /**
     * Matches obj by identity against x_2 keys and returns true when a property took the callback.
     * For anchor point, position, scale, rotation and opacity, a missing animation is replaced by
     * a ConstantValue that feeds the callback a default: origin PointF, new ScaleValue, 0f or 100.
     * For example, key x_2.p with rotation null makes rotation a ConstantValue(callback, 0f) and
     * returns true. Unmatched keys return false.
     */
    public final boolean setValueCallback(androidx.appcompat.app.c_2 callback, Object obj) {
        boolean result = false;
        if (obj == x_2.f) {
            if ((KeyframeAnimation) anchorPoint == null) {
                anchorPoint = new ConstantValue(callback, new PointF());
            } else {
                ((KeyframeAnimation) this.anchorPoint).setValueCallback(callback);
            }
            result = true;
        } else if (obj == x_2.g) {
            if ((KeyframeAnimation) position == null) {
                position = new ConstantValue(callback, new PointF());
            } else {
                ((KeyframeAnimation) position).setValueCallback(callback);
            }
            result = true;
        } else if (obj == x_2.h && (KeyframeAnimation) position instanceof SplitPositionAnimation) {
            // Clears the old callback's c back-reference before it is replaced, so it no longer
            // points at this animation. The new callback gets the reference only when it is not
            // null.
            if (((SplitPositionAnimation) (KeyframeAnimation) position).xValueCallback != null) {
                ((SplitPositionAnimation) (KeyframeAnimation) position).xValueCallback.c = null;
            }
            ((SplitPositionAnimation) (KeyframeAnimation) this.position).xValueCallback = callback;
            if (callback != null && ((SplitPositionAnimation) (KeyframeAnimation) position).xValueCallback != null) {
                ((SplitPositionAnimation) (KeyframeAnimation) position).xValueCallback.c = (SplitPositionAnimation) (KeyframeAnimation) position;
            }
            return true;
        } else if (obj == x_2.i && (KeyframeAnimation) position instanceof SplitPositionAnimation) {
            // Same hand-over as for the x callback, applied to yValueCallback.
            if (((SplitPositionAnimation) (KeyframeAnimation) this.position).yValueCallback != null) {
                ((SplitPositionAnimation) (KeyframeAnimation) position).yValueCallback.c = null;
            }
            ((SplitPositionAnimation) (KeyframeAnimation) this.position).yValueCallback = callback;
            if (callback != null && ((SplitPositionAnimation) (KeyframeAnimation) this.position).yValueCallback != null) {
                ((SplitPositionAnimation) (KeyframeAnimation) this.position).yValueCallback.c = (SplitPositionAnimation) (KeyframeAnimation) this.position;
            }
            return true;
        } else if (obj == x_2.o) {
            if ((KeyframeAnimation) this.scale == null) {
                this.scale = new ConstantValue(callback, new ScaleValue());
            } else {
                ((KeyframeAnimation) this.scale).setValueCallback(callback);
            }
            result = true;
        } else if (obj == x_2.p) {
            if ((KeyframeAnimation) rotation == null) {
                rotation = new ConstantValue(callback, 0f);
            } else {
                ((KeyframeAnimation) this.rotation).setValueCallback(callback);
            }
            result = true;
        } else if (obj != x_2.c) {
            // These four keys take effect only when their animation already exists. If it doesn't,
            // no branch matches and result stays false.
            if (obj == x_2.C && (KeyframeAnimation) startOpacity != null) {
                if ((KeyframeAnimation) startOpacity == null) {
                    this.startOpacity = new ConstantValue(callback, 100);
                } else {
                    ((KeyframeAnimation) this.startOpacity).setValueCallback(callback);
                }
                return true;
            } else if (obj == x_2.D && (KeyframeAnimation) endOpacity != null) {
                if ((KeyframeAnimation) endOpacity == null) {
                    this.endOpacity = new ConstantValue(callback, 100);
                } else {
                    ((KeyframeAnimation) this.endOpacity).setValueCallback(callback);
                }
                return true;
            } else if (obj == x_2.q && (FloatKeyframeAnimation) skew != null) {
                if ((FloatKeyframeAnimation) skew == null) {
                    this.skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
                }
                ((FloatKeyframeAnimation) this.skew).setValueCallback(callback);
                return true;
            } else if (obj == x_2.r && (FloatKeyframeAnimation) this.skewAngle != null) {
                if ((FloatKeyframeAnimation) this.skewAngle == null) {
                    this.skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
                }
                ((FloatKeyframeAnimation) this.skewAngle).setValueCallback(callback);
                return true;
            }
        } else {
            if ((KeyframeAnimation) opacity == null) {
                opacity = new ConstantValue(callback, 100);
            } else {
                ((KeyframeAnimation) opacity).setValueCallback(callback);
            }
            result = true;
        }
        return result;
    }

    /**
     * Uses pre-operations in the order translate, rotate, skew, scale, then anchor, so a point is
     * moved in reverse: anchor, scale, skew, rotate, translate. For example, anchor (10,10) and
     * position (50,0) map point (10,10) to (0,0) and then to (50,0). Each step is skipped when its
     * value changes nothing. Because the same Matrix is reset and returned, a result kept from an
     * earlier call changes too.
     */
    public final Matrix getMatrix() {
        Matrix matrix = (Matrix) this.matrix;
        matrix.reset();
        KeyframeAnimation positionAnimation = (KeyframeAnimation) position;
        if (positionAnimation != null) {
            PointF point = (PointF) positionAnimation.getValue();
            if (point.x != 0.0f || point.y != 0.0f) {
                matrix.preTranslate(point.x, point.y);
            }
        }
        KeyframeAnimation rotationAnimation = (KeyframeAnimation) rotation;
        if (rotationAnimation != null) {
            float rotation1;
            // A ConstantValue returns a boxed Float from its callback. Any other rotation
            // animation is cast to FloatKeyframeAnimation to read a primitive float.
            if (rotationAnimation instanceof ConstantValue) {
                rotation1 = (float) ((Float) rotationAnimation.getValue()).floatValue();
            } else {
                rotation1 = ((FloatKeyframeAnimation) rotationAnimation).getFloatValue();
            }
            if (rotation1 != 0.0f) {
                matrix.preRotate(rotation1);
            }
        }
        // If skewAngle is null, cos 0 and sin 1 are used. These are the values for an angle of 90
        // degrees, which is also what a skewAngle of 0 gives through -0 + 90.
        if ((FloatKeyframeAnimation) skew != null) {
            float cos = 0.0f;
            if ((FloatKeyframeAnimation) skewAngle == null) {
                cos = 0.0f;
            } else {
                double radians = Math.toRadians((double) ((-((FloatKeyframeAnimation) this.skewAngle).getFloatValue()) + 90.0f));
                cos = (float) Math.cos(radians);
            }
            float angle1 = 1.0f;
            if ((FloatKeyframeAnimation) skewAngle == null) {
                angle1 = 1.0f;
            } else {
                float radians2 = (float) Math.sin(Math.toRadians((double) ((-((FloatKeyframeAnimation) this.skewAngle).getFloatValue()) + 90.0f)));
                angle1 = radians2;
            }
            // tan of the skew in degrees, so a skew of 45 gives 1.0.
            float mCotAngleY = (float) Math.tan(Math.toRadians((double) ((FloatKeyframeAnimation) skew).getFloatValue()));
            // Skew is built as a rotation, a shear and the inverse rotation.
            for (int i2 = 0; i2 < 9; i2++) {
                ((float[]) this.matrixValues)[i2] = 0.0f;
            }
            ((float[]) this.matrixValues)[0] = cos;
            ((float[]) this.matrixValues)[1] = angle1;
            ((float[]) this.matrixValues)[3] = -angle1;
            ((float[]) this.matrixValues)[4] = cos;
            ((float[]) this.matrixValues)[8] = 1.0f;
            ((Matrix) this.tempMatrix1).setValues((float[]) this.matrixValues);
            // setValues reads the array row by row, indices 0 to 2 first, 3 to 5 next and 8 last.
            // The shear value at index 3 therefore gives y' = tan * x + y.
            for (int i3 = 0; i3 < 9; i3++) {
                ((float[]) this.matrixValues)[i3] = 0.0f;
            }
            ((float[]) this.matrixValues)[0] = 1.0f;
            ((float[]) this.matrixValues)[3] = mCotAngleY;
            ((float[]) this.matrixValues)[4] = 1.0f;
            ((float[]) this.matrixValues)[8] = 1.0f;
            ((Matrix) this.tempMatrix2).setValues((float[]) this.matrixValues);
            // This array is the transpose of the first one, which makes it the inverse rotation.
            for (int i4 = 0; i4 < 9; i4++) {
                ((float[]) this.matrixValues)[i4] = 0.0f;
            }
            ((float[]) this.matrixValues)[0] = cos;
            ((float[]) this.matrixValues)[1] = -angle1;
            ((float[]) this.matrixValues)[3] = angle1;
            ((float[]) this.matrixValues)[4] = cos;
            ((float[]) this.matrixValues)[8] = 1.0f;
            ((Matrix) this.tempMatrix3).setValues((float[]) this.matrixValues);
            ((Matrix) this.tempMatrix2).preConcat((Matrix) this.tempMatrix1);
            ((Matrix) this.tempMatrix3).preConcat((Matrix) this.tempMatrix2);
            // After the two preConcat calls, tempMatrix3 is inverse-rotation × shear × rotation,
            // so a point is rotated, sheared, then rotated back. With skewAngle 0 and skew 45:
            // (x,y) goes to (y,-x), then (y,y-x), then (x-y,y). That is a horizontal shear.
            matrix.preConcat((Matrix) this.tempMatrix3);
        }
        // Skipped only when both axes are exactly 1.
        KeyframeAnimation scaleAnimation = (KeyframeAnimation) scale;
        if (scaleAnimation != null) {
            ScaleValue scaleFactor = (ScaleValue) scaleAnimation.getValue();
            if (scaleFactor.scaleX != 1.0f || scaleFactor.scaleY != 1.0f) {
                matrix.preScale(scaleFactor.scaleX, scaleFactor.scaleY);
            }
        }
        // The anchor is subtracted last in this chain, so points are shifted by it before any
        // other step.
        KeyframeAnimation anchor = (KeyframeAnimation) anchorPoint;
        if (anchor != null) {
            PointF anchorPoint = (PointF) anchor.getValue();
            if (anchorPoint.x != 0.0f || anchorPoint.y != 0.0f) {
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }
        return matrix;
    }

    /**
     * Moves from identity toward the full transform as progress goes from 0 to 1. Translation is
     * multiplied by progress, so position (100,40) at 0.25 gives (25,10). Scale is raised to the
     * power progress, so scaleX 4 at 0.5 gives 2, and Math.pow gives NaN for a negative scale with
     * a fractional progress. Rotation is multiplied by progress and pivots on the anchor point, or
     * on (0,0) if there is no anchor. Skew and opacity are ignored.
     */
    public final Matrix getMatrixAt(float progress) {
        PointF position = (PointF) ((KeyframeAnimation) this.position == null ? null : ((KeyframeAnimation) this.position).getValue());
        ScaleValue scale = (ScaleValue) ((KeyframeAnimation) this.scale == null ? null : ((KeyframeAnimation) this.scale).getValue());
        ((Matrix) this.matrix).reset();
        if (position != null) {
            ((Matrix) this.matrix).preTranslate(position.x * progress, position.y * progress);
        }
        if (scale != null) {
            ((Matrix) this.matrix).preScale((float) Math.pow(scale.scaleX, (double) progress), (float) Math.pow(scale.scaleY, (double) progress));
        }
        if ((KeyframeAnimation) rotation != null) {
            // Casts the rotation value straight to Float, with no separate path for
            // FloatKeyframeAnimation as in getMatrix.
            float rotation1 = ((Float) ((KeyframeAnimation) this.rotation).getValue()).floatValue();
            PointF anchorPoint = (PointF) ((KeyframeAnimation) this.anchorPoint == null ? null : ((KeyframeAnimation) this.anchorPoint).getValue());
            Matrix matrix2 = (Matrix) this.matrix;
            float rotation2 = rotation1 * progress;
            float dy = 0.0f;
            float dx = anchorPoint == null ? 0.0f : anchorPoint.x;
            if (anchorPoint != null) {
                dy = anchorPoint.y;
            }
            matrix2.preRotate(rotation2, dx, dy);
        }
        return (Matrix) matrix;
    }

    /**
     * For type 1 this returns c() of the ha0 value in skew. Any other type returns c() of
     * skewAngle, where type 2 keeps its ha0 value.
     */
    public final ko0 getProvider() {
        switch (type) {
            case 1:
                return (ko0) ((ad1) skew).c();
            default:
                return (ko0) ((ad1) skewAngle).c();
        }
    }

    /**
     * Assembles an mk0 from the stored au component and request parameters. Type 1 passes a
     * one-entry set of signals. Type 2 passes the av0 built from many signals. In both branches
     * the ap0 comes from the xj0-based field that the constructor set, and the n80 comes from
     * adComponent.D.
     */
    public final mk0 buildComponent() {
        switch (type) {
            case 1:
                {
                    au adComponent = (au) this.tempMatrix1;
                    Context context = (Context) adComponent.b.c;
                    o0_2.K(context);
                    el baseSource = new el(null);
                    eq listeningExecutor = fq.a;
                    o0_2.K(listeningExecutor);
                    // The string comes from field o of the zzbsv held in the type 1 request
                    // parameters' b.
                    String lgStacktraceVersion = ((zzbsv) ((zj0) matrix).b).o;
                    o0_2.K(lgStacktraceVersion);
                    hh0 versionSignal = new hh0(baseSource, listeningExecutor, lgStacktraceVersion, 7);
                    ScheduledExecutorService executor = (ScheduledExecutorService) adComponent.f.c();
                    ap0 listenerExecutor = (ap0) ((ad1) skewAngle).c();
                    n80 appTodaysDate = (n80) adComponent.D.c();
                    // The set holds a single ri0, which wraps the version hh0 with a delay of 0
                    // and the scheduler from adComponent.f.
                    HashSet libraries = new HashSet<>();
                    libraries.add(new ri0(versionSignal, 0L, executor));
                    return new mk0(context, listeningExecutor, libraries, listenerExecutor, appTodaysDate);
                }
            default:
                {
                    au adComponent = (au) this.tempMatrix1;
                    Context context2 = (Context) adComponent.b.c;
                    o0_2.K(context2);
                    eq listeningExecutor = fq.a;
                    o0_2.K(listeningExecutor);
                    // In type 2, matrix holds a qj0, and its getters supply the strings, flags and
                    // lists used below.
                    qj0 adRequestServiceWrapper = (qj0) matrix;
                    o0_2.K(adRequestServiceWrapper.A());
                    oi0 dynamiteToAdRenderable2 = new oi0();
                    ad1 executor2 = adComponent.f;
                    ScheduledExecutorService scheduler = (ScheduledExecutorService) executor2.c();
                    ri0 parser2 = new ri0(dynamiteToAdRenderable2, 0L, scheduler);
                    el baseSource = new el(null);
                    ScheduledExecutorService contextScheduler = (ScheduledExecutorService) executor2.c();
                    mt contextHolder = adComponent.b;
                    Context signalContext = (Context) contextHolder.c;
                    o0_2.K(signalContext);
                    hh0 contextSignal = new hh0(baseSource, contextScheduler, signalContext, 9);
                    ScheduledExecutorService delayScheduler = (ScheduledExecutorService) executor2.c();
                    bd flag = fd.p3;
                    // The delay comes from the fd.p3 flag in the shared settings. If the map has
                    // no entry, unboxing the null Long throws NullPointerException.
                    long flagValue = (Long) AdsSettingsHolder.INSTANCE.flags.get(flag);
                    // This is the only signal with a non-zero delay taken from a setting. All
                    // other ri0 wrappers here use 0L.
                    ri0 delayedSignal = new ri0(contextSignal, flagValue, delayScheduler);
                    lp emptyParser = new lp();
                    Context context3 = (Context) contextHolder.c;
                    o0_2.K(context3);
                    ScheduledExecutorService requestScheduler = (ScheduledExecutorService) executor2.c();
                    int requestValue = adRequestServiceWrapper.a();
                    boolean firstOption = adRequestServiceWrapper.D();
                    boolean secondOption = adRequestServiceWrapper.E();
                    nj0 string1 = new nj0(emptyParser, context3, requestScheduler, listeningExecutor, requestValue, firstOption, secondOption);
                    ScheduledExecutorService requestSignalScheduler = (ScheduledExecutorService) executor2.c();
                    ri0 requestSignal = new ri0(string1, 0L, requestSignalScheduler);
                    ei0 requirePairingMode = new ei0(listeningExecutor, 3);
                    ScheduledExecutorService executorSignalScheduler = (ScheduledExecutorService) executor2.c();
                    ri0 executorSignal = new ri0(requirePairingMode, 0L, executorSignalScheduler);
                    Context context4 = (Context) contextHolder.c;
                    o0_2.K(context4);
                    String requestString = adRequestServiceWrapper.A();
                    o0_2.K(requestString);
                    hh0 contextStringSignal = new hh0(context4, requestString, listeningExecutor);
                    hj0[] sources = new hj0[6];
                    TabFragmentFactory firstFactory = new TabFragmentFactory();
                    Context context5 = (Context) contextHolder.c;
                    o0_2.K(context5);
                    sources[0] = new hh0(firstFactory, listeningExecutor, context5, 6);
                    TabFragmentFactory secondFactory = new TabFragmentFactory();
                    // The field a chooses how c is read: 0 reads zzbsr, and any other value reads
                    // zzbtn. The same choice picks both the entry list and the PackageInfo below.
                    int variant = adRequestServiceWrapper.a;
                    List entries;
                    switch (variant) {
                        case 0:
                            entries = ((zzbsr) adRequestServiceWrapper.c).p;
                            break;
                        default:
                            entries = ((zzbtn) adRequestServiceWrapper.c).n;
                            break;
                    }
                    o0_2.K(entries);
                    sources[1] = new hh0(secondFactory, listeningExecutor, entries, 8);
                    lp packageParser = new lp();
                    String packageString = adRequestServiceWrapper.C();
                    o0_2.K(packageString);
                    PackageInfo packageInfo;
                    switch (variant) {
                        case 0:
                            packageInfo = ((zzbsr) adRequestServiceWrapper.c).c;
                            break;
                        default:
                            packageInfo = ((zzbtn) adRequestServiceWrapper.c).o;
                            break;
                    }
                    adRequestServiceWrapper.a();
                    sources[2] = new kh0(packageParser, listeningExecutor, packageString, packageInfo);
                    lp bodyParts = new lp();
                    adRequestServiceWrapper.a();
                    Context context6 = (Context) contextHolder.c;
                    o0_2.K(context6);
                    ad1 qpProvider = adComponent.J;
                    qp firstQp = (qp) qpProvider.c();
                    ScheduledExecutorService bodyScheduler = (ScheduledExecutorService) executor2.c();
                    String bodyString = adRequestServiceWrapper.A();
                    o0_2.K(bodyString);
                    sources[3] = new bj0(bodyParts, context6, firstQp, bodyScheduler, listeningExecutor, bodyString);
                    // The fifth source is not built here and comes ready-made from adComponent.j0.
                    sources[4] = (hj0) adComponent.j0.c();
                    String lastString = adRequestServiceWrapper.A();
                    o0_2.K(lastString);
                    TabFragmentFactory dynamiteToAdRenderable = new TabFragmentFactory();
                    qp secondQp = (qp) qpProvider.c();
                    ScheduledExecutorService lastScheduler = (ScheduledExecutorService) executor2.c();
                    sources[5] = new dh0(lastString, dynamiteToAdRenderable, secondQp, lastScheduler, listeningExecutor);
                    // av0.n gets the five single signals first, then the array of six sources.
                    av0 cNotifyType = av0.n(parser2, delayedSignal, requestSignal, executorSignal, contextStringSignal, sources);
                    // For type 2 the xj0-based value sits in tempMatrix3, while type 1 reads the
                    // same kind of value from skewAngle.
                    ap0 xdkVer = (ap0) ((ad1) this.tempMatrix3).c();
                    n80 appNameShort = (n80) adComponent.D.c();
                    return new mk0(context2, listeningExecutor, cNotifyType, xdkVer, appNameShort);
                }
        }
    }
}
