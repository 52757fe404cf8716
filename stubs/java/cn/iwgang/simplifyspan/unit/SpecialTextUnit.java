// Stand-in for SimplifySpan (cn.iwgang:simplifyspan), which no registry serves: a piece of text with
// a colour and, optionally, a click action.
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {
    private final String text;
    private int textColor;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public SpecialClickableUnit getClickableUnit() {
        return clickableUnit;
    }

    public SpecialTextUnit setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit unit) {
        this.clickableUnit = unit;
        return this;
    }
}
