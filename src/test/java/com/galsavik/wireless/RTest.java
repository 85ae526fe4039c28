/*
 * Checks through reflection that every field of every nested class of R is a public static final
 * int in the 0x7f package. It also checks that each class owns one type byte of its own and that
 * its entry numbers run from zero with no gap or repeat.
 */
package com.galsavik.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** An Android resource id is 0xPPTTEEEE: package byte, type byte, entry number. */
public class RTest {

    @Test
    public void everyIdFollowsThePackageTypeEntryRule() throws IllegalAccessException {
        // Maps each type byte to the first class that claimed it, so a second class with the same
        // type byte fails the put check.
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            BitSet entries = new BitSet();
            // Stays null until the first field sets the type byte for the whole class. An empty
            // class never sets one and passes the gap check, since nextClearBit(0) is 0.
            Integer typeByte = null;
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int modifiers = field.getModifiers();
                assertTrue(name + " is not public static final",
                        Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers));
                assertEquals(name + " is not an int", int.class, field.getType());
                int id = field.getInt(null);
                assertEquals(name + " has another package byte", 0x7f, id >>> 24);
                // For example, 0x7f020003 gives type byte 0x02 and entry 0x0003.
                int thisType = (id >>> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = thisType;
                    assertNull(name + " takes another class's type byte", typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " has another type byte than its class", (int) typeByte, thisType);
                int entry = id & 0xffff;
                assertTrue(name + " repeats entry " + entry, !entries.get(entry));
                entries.set(entry);
            }
            // Repeats were rejected above, so nextClearBit(0) equals the field count only when the
            // entries are exactly 0 to n-1. Entries 0, 1 and 3 from three fields give 2 and fail.
            assertEquals(type.getSimpleName() + " entries leave a gap", fields.length, entries.nextClearBit(0));
        }
    }
}
