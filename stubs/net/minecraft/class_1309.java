// Stand-in for Minecraft's LivingEntity (not the game's code).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;

public abstract class class_1309 {
    /**
     * A list allowing duplicates; the game keys effects by type.
     */
    public final Collection<class_1293> effects = new ArrayList<>();
    public class_1799 mainHand = new class_1799();
    public class_1799 offHand = new class_1799();

    public Collection<class_1293> method_6026() { return effects; }

    public class_1799 method_6047() { return mainHand; }

    public class_1799 method_6079() { return offHand; }
}
