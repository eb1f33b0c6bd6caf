/*
 * Reflects over each nested class of R, checking that every public field's top byte is 0x7f, that
 * no id repeats, that each class uses one type byte, and that no two classes share one, for eight
 * types.
 */
package com.pritavo.books17316;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreAppIdsWithOneTypePerClassAndNoneRepeated() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      Set<Integer> kindTypes = new HashSet<>();
      for (Field field : kind.getFields()) {
        int id = field.getInt(null);
        assertEquals(field.toString(), 0x7f, id >>> 24);
        // The type is bits 16 to 23, so 0x7f030001 yields 0x03.
        kindTypes.add((id >>> 16) & 0xff);
        assertTrue("repeated id: " + field, ids.add(id));
      }
      assertEquals(kind.getName(), 1, kindTypes.size());
      // Since kindTypes holds one value, addAll returns false only when another class already used
      // that type.
      assertTrue("shared type: " + kind.getName(), types.addAll(kindTypes));
    }
    assertEquals(8, types.size());
  }
}
