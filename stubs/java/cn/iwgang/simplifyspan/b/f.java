// Stand-in for SimplifySpan (cn.iwgang:simplifyspan): SpecialTextUnit under the shrunk name its
// callers use.
package cn.iwgang.simplifyspan.b;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class f extends SpecialTextUnit {
    public f(String text) {
        super(text);
    }

    @Override
    public f a(int color) {
        setTextColor(color);
        return this;
    }

    @Override
    public f a(SpecialClickableUnit unit) {
        setClickableUnit(unit);
        return this;
    }
}
