// Stand-in for celestisynth's CSWeapon.
package org.thecelestialworkshop.celestisynth.api.item;

public interface CSWeapon {
}
