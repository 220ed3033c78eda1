/*
 * Draws a chord diagram for the Chord held in `chord`: a thick top bar, four fret rows, one
 * vertical line per string, X or circle markers above some strings, a fret-number label at the
 * left, and filled dots plus a barre rectangle for fretted notes. Sizes and colours come from XML
 * attributes read once in init, and every position is recomputed from the current view width and
 * height on each draw. onDraw runs the helpers in a fixed order: markers, label, grid, then notes,
 * so dots land on top of the grid lines. All helpers share one Paint and reset its style, colour
 * and width before drawing. setFrameHit and onSelectStatus change appearance between draws.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.model.Chord

class ChordDectorView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {//ChordDectorView

    /*和弦检测元素*/
    var chord: Chord? = null
        get() = field;
        set(value) {
            // The new chord is stored first so that getBarreChordData runs on the value that later
            // draws will read.
            field = value;
            if (field != null) {
                value?.getBarreChordData();
            }
        };

    /**
     * Indexed by 0-based string number in drawGrid; an entry of 1 draws that string line in
     * frameHitColor at double width, and any other value draws it normally.
     */
    var mframeHit:IntArray = intArrayOf(-1, -1, -1, -1, -1, -1)

    /*间隔*/
        //String 和view上方的空隙
    var stringOffsetY = 0F;
        // 最小品格内容 text和画面间隔
    var fretTextOffsetX = 0F;

    /*线宽*/
        //Grid线
    var gridLineWidth = 0F;

    /* 半径 */
        //纵向 品格是4格，所以行高为总行高的1/4
        //横向 Chord中的stringCount
        //noteRadius
    var noteRadius = 0F;

    /*字体*/
    var fretTextSize = 0F;

    /*颜色*/
        //品格颜色
    var fretTextColor = 0;
        //网格颜色
    var gridLineColor = 0;
    var noteColor = 0;
    var barreColor = 0;


    var frameHitColor = 0

    /**
     * Shared by every draw helper, so each one sets style, colour and stroke width itself instead
     * of relying on the previous helper's settings.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    init {//init
        initAttrs(attrs)//加载自定义属性
        mPaint.color = Color.WHITE
    }//init


    //画开放弦和弃置弦
    private fun drawClosedEmptyString(canvas: Canvas) {
        chord?.let {
            for (closedIndex in it.getClosedIndexs()) {
                drawClosedStringTitle(canvas, closedIndex)
            }
            for (emptyIndex in it.getEmptyIndexs()) {
                drawEmptyStringTitle(canvas, emptyIndex)
            }
        }
    }//画开放弦和弃置弦

    /**
     * Draws an X centred above column i; i is used directly as a 0-based column, so column 0 sits
     * at fretWidth. With noteRadius 40, s is 30 and the X spans a 60 px square.
     */
    private fun drawClosedStringTitle(canvas: Canvas, i: Int) {
        mPaint.style = Paint.Style.FILL;
        mPaint.color = noteColor;//线条颜色
        mPaint.strokeWidth = gridLineWidth;//线条宽度

        //选定范围
        val left = getGridColumnWidth() * i + fretWidth
        // Half a row above the grid top, lifted a further two line widths to clear the thick top
        // bar.
        val top =
            getStringHeight() - getGridRowHeight() / 2 - gridLineWidth * 2;
        //准备数据
        val x = left
        val y = top
        val s = noteRadius * 3 / 4
        // 左上到右下的斜线
        canvas.drawLine(x - s, y - s, x + s, y + s, mPaint)
        // 左下到右上的斜线
        canvas.drawLine(x - s, y + s, x + s, y - s, mPaint)
    }

    private fun drawEmptyStringTitle(canvas: Canvas, i: Int) {
        val strokeWidth = gridLineWidth;
        mPaint.style = Paint.Style.STROKE
        mPaint.color = noteColor
        mPaint.strokeWidth = strokeWidth
        //选定范围
        val left = getGridColumnWidth() * i + fretWidth;
        val top =
            getStringHeight() - getGridRowHeight() / 2 - gridLineWidth * 2;
        //准备数据
        val x = left
        val y = top
        // The circle is inset by the stroke width; with defaults of 40 and 10 the radius is 30 and
        // the stroke's outer edge reaches 35.
        val s = noteRadius - strokeWidth
        canvas.drawCircle(x, y, s, mPaint)
    }


    private fun drawFrets(canvas: Canvas) {
        // The label appears only when the chord does not start at the open position: max fret
        // above 4, a barre not on the first row, or a baseFret above 1.
        if (chord != null &&
            ((chord?.getMaxFret() ?: 0) > 4 || chord?.isBarreNotFirst() == true || (chord?.baseFret
                ?: 0) > 1)
        ) {
            mPaint.setStyle(Paint.Style.FILL)
            mPaint.setTextSize(fretTextSize)
            mPaint.setColor(fretTextColor)
            val x = fretWidth
            // Uses baseFret when it is above 1 and otherwise the chord's least fret; for baseFret
            // 5 the label reads "5".
            val rate = if ((chord?.baseFret ?: 0) > 1) {
                (chord?.baseFret ?: 0)
            } else {
                (chord?.getLeastFret() ?: 0)
            }
            val text = rate.toString()
            //选定范围
            val measureText = mPaint.measureText(text)
            val top = getStringHeight() + getGridRowHeight() - measureText / 2
            // Right-aligned so the text ends fretTextOffsetX before the grid's left edge, inside
            // the space fretWidth reserves.
            canvas.drawText(text, x - measureText - fretTextOffsetX, top, mPaint)
        }
    }

    private fun drawGrid(canvas: Canvas) {
        if (chord == null) return
        mPaint.setStyle(Paint.Style.STROKE)
        mPaint.setStrokeWidth(gridLineWidth)
        mPaint.setColor(gridLineColor)
        val originCap = mPaint.getStrokeCap()
        //选定范围
        val width = getGridWidth();
        val height = getGridHeight();
        val left = fretWidth;
        val top = getStringHeight();
        //准备数据
        var x = left
        var y = top
        // Five horizontal lines of gridLineWidth each share the height with four gaps; with height
        // 400 and line width 10, s = (400 - 50) / 4 = 87.5.
        val s = (height - 5 * gridLineWidth) / FRET
        //横向
        for (i in 0..4) {
            if (i == 0) {
                //最上边的线,特殊
                mPaint.setStrokeCap(Paint.Cap.ROUND) //画笔的结尾处，变成一个半圆,覆盖这个元件的对应的宽度
                // The top bar is five line widths thick, with round caps, and is extended 2 line
                // widths past each side of the grid.
                mPaint.setStrokeWidth(gridLineWidth * (FRET + 1))
                mPaint.setColor(noteColor)
                // Inside this branch i is 0, so y only moves down by half a line width.
                y += if (i != 0) s + gridLineWidth else gridLineWidth / 2
                canvas.drawLine(x - 2 * gridLineWidth, y - 2 * gridLineWidth,
                    x + width + 2 * gridLineWidth, y - 2 * gridLineWidth, mPaint
                )
            } else {
                //其他的线条
                mPaint.setColor(gridLineColor)
                mPaint.setStrokeCap(originCap)
                mPaint.setStrokeWidth(gridLineWidth)
                // Each further line moves down one gap plus one line width.
                y = if (i != 0) y + s + gridLineWidth else y + gridLineWidth / 2
                canvas.drawLine(x, y, x + width, y, mPaint)
            }
        }
        //竖向  弦
        val stringCount: Int = chord?.getStringCount() ?: 0
        // Gap between string lines after subtracting their widths; width 500, 6 strings and line
        // width 10 give f = (500 - 60) / 5 = 88, so lines sit 98 px apart starting half a line
        // width in.
        val f = (width - gridLineWidth * stringCount) / (stringCount - 1)
        var dx:Float
        for (i in 0 until stringCount) {
            dx = if (i == 0) gridLineWidth / 2 else f + gridLineWidth
            x += dx
            if (this.mframeHit[i] == 1){
                mPaint.setColor(frameHitColor)
                mPaint.strokeWidth = 2 * gridLineWidth;
            }else{
                mPaint.strokeWidth = gridLineWidth;
                mPaint.setColor(gridLineColor)
            }
            canvas.drawLine(
                x,
                getStringHeight() + gridLineWidth,
                x,
                getStringHeight() + height,
                mPaint
            )
        }

        //返回到default
        mPaint.setStrokeWidth(gridLineWidth)
        // Restores the cap taken before the top bar, so later helpers draw with the paint's
        // original cap.
        mPaint.setStrokeCap(originCap)
        mPaint.setStrokeWidth(gridLineWidth)
    }

    /**
     * position is a 1-based fret row and string a 1-based column; the centre y is the middle of
     * that row.
     */
    private fun drawNote(canvas: Canvas, position: Int, string: Int) {
        if (chord == null) return
        mPaint.setStyle(Paint.Style.FILL)
        mPaint.setColor(noteColor)
        //选定范围
        val left = getGridColumnWidth() * (string - 1) + fretWidth
        val top = getGridRowHeight()
        //准备数据
        val offset = gridLineWidth / 2f - if (string == chord?.getStringCount()) {
            gridLineWidth
        } else {
            gridLineWidth / 2f
        }
        canvas.drawCircle(
            left + offset, getStringHeight() + position * top - top / 2f,
            noteRadius, mPaint
        )
    }


    private fun drawNotes(canvas: Canvas) {
        chord?.let {
            //需要开辟个区域来画 barre弦
            var barreDrawPosition = 0
            var barreDrawString = 0
            if (it.isHadBarre()) {
                // barreChord holds the barre's fret row at index 0 and the number of strings it
                // spans at index 1.
                barreDrawPosition = it.barreChord!![0]//是基准品格原始值位置
                barreDrawString = it.barreChord!![1]

                mPaint.style = Paint.Style.FILL
                mPaint.color = barreColor

                //准备数据
                val left = fretWidth + gridLineWidth / 2 + getGridColumnWidth() * (it.getStringCount() - barreDrawString)
                val top =
                    getStringHeight() + (if (it.isBarreNotFirst()) {
                        // A barre that is not on the first fret is always drawn in row 1, and
                        // other notes are shifted relative to it below.
                        getGridRowHeight() - getGridRowHeight() / 2f - noteRadius
                    } else {//想移动最小品格，新条件加这里
                        getGridRowHeight() * barreDrawPosition - getGridRowHeight() / 2f - noteRadius
                    } )

                //横着画，所以是row；画一个长方形，解决barre
                canvas.drawRect(
                    left,
                    top,
                    left + getGridColumnWidth() * (barreDrawString - 1),
                    top + noteRadius * 2,
                    mPaint
                )
                //画两个端点的原点，因为是barre画到最小品格需要相对位置需要
                if (it.isBarreNotFirst()) {
                    // Round end dots on the first and last barred strings give the rectangle
                    // rounded ends.
                    drawNote(canvas, 1, it.getStringCount())
                    drawNote(canvas, 1, it.getStringCount() - (barreDrawString - 1))
                } else {
                    drawNote(canvas, barreDrawPosition, it.getStringCount())
                    drawNote(canvas, barreDrawPosition, it.getStringCount() - (barreDrawString - 1))
                }
            }
            //把品格按钮给画出来
            for (i in 0 until it.frets.size) {
                // Only frets of 1 or more get dots.
                if (it.frets[i] >= 1) {//要筛选出有效区域
                    //意味着:i不是barre所在之处 || i是barre所在位置但是已经有了两个端点 || sth 只要保证不是在当初的barre划定起始位置就ok
                    if (!(it.barreChord != null && barreDrawPosition == it.frets[i] &&
                                it.frets.size - i <= barreDrawString)//不是barre画过的区域就可以画
                    ) {
                        if (it.isBarreNotFirst()) {//是以非第一品格
                            // Maps the barre's fret to row 1; with a barre at fret 5, a note on
                            // fret 7 lands in row 3.
                            drawNote(
                                canvas, it.frets[i] - (barreDrawPosition - 1), i + 1 //弦数
                            )
                        } else {//不是以非第一品格
                            // Otherwise rows count from the grid's least fret; with a least fret
                            // of 1, fret 3 lands in row 3.
                            drawNote(
                                canvas,
                                it.frets[i] - it.getGridLeastFret() + 1, //品格数
                                i + 1 //弦数
                            )
                        }
                    }
                }
            }
        }
    }

    private fun getGridColumnWidth(): Float {//根据宽度，弦数量算出格子大小，纵向
        // With no chord the count falls back to 2, so the whole width is one column; a width of
        // 500 with 6 strings gives 100 per column.
        val count = if (chord != null) chord?.getStringCount() else 2
        return getGridWidth() / (count?.minus(1)?.toFloat() ?: 0F)
    }

    private fun getGridHeight(): Float {
        return height - getStringHeight()
    }

    private fun getGridRowHeight(): Float {
        return getGridHeight() / FRET
    }

    private fun getGridWidth(): Float {
        // Leaves fretWidth on the left for the label and one and a half note radii on the right so
        // edge dots are not clipped.
        return width - fretWidth - noteRadius - noteRadius / 2
    }

    private fun getStringHeight(): Float {
        return stringOffsetY
    }

    private fun initAttrs(attrs: AttributeSet?) {//初始化配置
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ChordDectorView
            )
        // getDimension returns pixels, so the fallbacks below (40 text size, 10 line width, 40
        // radius) are raw pixel values.
        stringOffsetY = typedArray.getDimension(
            R.styleable.ChordDectorView_cdv_stringOffsetY,
            0F
        )
        fretTextSize = typedArray.getDimension(
            R.styleable.ChordDectorView_cdv_fretTextSize,
            40F
        )
        fretTextColor = typedArray.getColor(
            R.styleable.ChordDectorView_cdv_fretTextColor, Color.WHITE
        )
        fretTextOffsetX = typedArray.getDimension(
            R.styleable.ChordDectorView_cdv_fretTextOffsetX,
            0F
        )
        gridLineWidth = typedArray.getDimension(
            R.styleable.ChordDectorView_cdv_gridLineWidth,
            10F
        )
        gridLineColor = typedArray.getColor(
            R.styleable.ChordDectorView_cdv_gridLineColor, Color.WHITE
        )
        noteColor = typedArray.getColor(
            R.styleable.ChordDectorView_cdv_noteColor, Color.WHITE
        )
        frameHitColor = typedArray.getColor(
            R.styleable.ChordDectorView_cdv_frameHitColor, Color.WHITE
        )
        noteRadius = typedArray.getDimension(
            R.styleable.ChordDectorView_cdv_noteRadius,
            40F
        )
        barreColor = typedArray.getColor(
            R.styleable.ChordDectorView_cdv_barreColor, Color.WHITE
        )
        // The TypedArray must be recycled once all values have been read.
        typedArray.recycle()
    }

    private val fretWidth: Float
        /**
         * Sets the paint's text size as a side effect, then reserves room for a two-digit label
         * plus its offset; it is 0 with no chord, so the grid starts at the left edge.
         */
        private get() = if (chord != null) {
            mPaint.textSize = fretTextSize
            fretTextOffsetX + mPaint.measureText("10")
        } else {
            0F
        }

    private fun isDrawStrings(): Boolean {
        return if (chord != null) {
            chord!!.isClosedString() || chord!!.isEmptyString()
        } else {
            false
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画弃置弦和开放弦的标记
        drawClosedEmptyString(canvas)
        drawFrets(canvas)
        drawGrid(canvas)
        drawNotes(canvas)
    }

    fun onSelectStatus(isSelected:Boolean) {
        if (isSelected) {
            // Selected state uses the same resource colour for notes, barre and grid; the values
            // only take effect on the next draw.
            noteColor = context.resources.getColor(R.color.color_metronome_important)
            barreColor = noteColor
            gridLineColor = context.resources.getColor(R.color.color_metronome_important)
        } else {
            gridLineColor = context.resources.getColor(R.color.color_9C9C9C)
            noteColor = context.resources.getColor(R.color.color_666666)
            barreColor = noteColor
        }
    }

    /**
     * 设置当前被击打的弦
     */
    fun setFrameHit(frameHit: IntArray, needFresh: Boolean = false) {
        // Stores the caller's array itself, so later changes the caller makes to it show up on the
        // next draw.
        this.mframeHit = frameHit
        if (needFresh){
            // Without needFresh the new highlight waits for the next redraw triggered elsewhere.
            invalidate()
        }
    }

    companion object {
        /**
         * Number of fret rows the grid is divided into; it also scales the top bar's thickness.
         */
        private const val FRET = 4
    }

}//ChordDectorView
