// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.potion;

public abstract class PotionEffectType {
	public static final PotionEffectType SLOW = new PotionEffectType() {
		@Override
		public String toString() {
			return "SLOW";
		}
	};
}
