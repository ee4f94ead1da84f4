// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.entity;

public interface WitherSkeleton extends Skeleton {
}
