/*
 * Holds fixed per-bloodline lists of ability names, built once at class load from pipe-separated
 * strings. canUse checks which of these lists a name is in for a given race, while isToggle and
 * cooldown each answer for a single ability. All lookups are exact, case-sensitive string matches.
 */
package dalrara;

import java.util.Arrays;
import java.util.List;

/**
 * Lists each bloodline's abilities by name and decides which race may use them:
 * - Meifwa: its own abilities plus every Witch and Warlock ability.
 * - Witch: Witch abilities only.
 * - Warlock: Warlock abilities only.
 * - Toggles: usable by every bloodline.
 */
public final class AbilityBook {
    private AbilityBook() {}

    /**
     * The pipe is escaped because split takes a regex, where a bare pipe would split between every
     * character; the returned list is fixed-size, so add or remove throws
     * UnsupportedOperationException.
     */
    private static List<String> words(String s) {
        return Arrays.asList(s.split("\\|"));
    }

    public static final List<String> MEIFWA = words(
        "Shadow Dash|Blink|Feline Leap|Wall Leap|Pounce|Cat Sprint|Claw Slash|Multi Claw|Tail Whip|"
      + "Roar|Hunter Vision|Earth Sense|Wind Burst|Earth Spike|Stone Wall|Earthquake|Rock Throw|"
      + "Water Wave|Water Jet|Ice Spear|Frost Wave|Blizzard|Flame Burst|Fire Wave|Fire Pillars|"
      + "Inferno|Lightning Strike|Chain Lightning|Thunderstorm|Nature Burst|Nature Growth|"
      + "Healing Aura|Regeneration Pulse|Protective Barrier|Gravity Push|Gravity Pull|Time Slow|"
      + "Solar Beam|Moon Beam|Lunar Blessing|Solar Blessing|Spirit Call|Spirit Guardian|"
      + "Summon Wolves|Summon Panthers|Summon Foxes|Summon Ravens|Summon Eagles|Summon Bears|"
      + "Summon Deer|Summon Spirits|Orbital Blades|Starfall|Ultimate Feline Form");

    public static final List<String> WITCH = words(
        "Magic Missile|Arcane Bolt|Arcane Beam|Fireball|Flame Wave|Ice Shard|Frost Beam|"
      + "Lightning Bolt|Poison Cloud|Curse|Hex|Levitation|Teleport|Barrier|Healing Spell|"
      + "Life Drain|Mana Burst|Magic Explosion|Earth Magic|Wind Magic|Water Magic|Nature Magic|"
      + "Summon Familiar|Summon Golem|Summon Spirit|Time Freeze|Meteor Shower|Arcane Storm|"
      + "Ultimate Witch Form");

    public static final List<String> WARLOCK = words(
        "Dark Bolt|Shadow Blast|Shadow Beam|Void Orb|Void Rift|Shadow Step|Soul Drain|Life Steal|"
      + "Fear|Wither Blast|Dark Explosion|Dark Barrier|Curse|Hex|Decay|Corruption|Summon Skeletons|"
      + "Summon Zombies|Summon Spirits|Summon Wraiths|Soul Chains|Void Wave|Dark Storm|Blood Magic|"
      + "Shadow Cloak|Ultimate Warlock Form");

    public static final List<String> TOGGLES = words(
        "Toggle Regeneration|Toggle Haste|Toggle Speed|Phasing");

    /**
     * Points to the same list object as TOGGLES, so both names give the same entries.
     */
    public static final List<String> MEIFWA_TOGGLES = TOGGLES;

    public static boolean isToggle(String ability) {
        // A null or differently cased name is not found and yields false.
        return TOGGLES.contains(ability);
    }

    public static boolean canUse(KorenyaBloodlines.Race race, String ability) {
        // A null race throws NullPointerException here; a name in several lists, such as Curse in
        // both WITCH and WARLOCK, passes for each race owning one.
        switch (race) {
            // Example: canUse(MEIFWA, "Dark Bolt") is true through WARLOCK, while canUse(WITCH,
            // "Dark Bolt") is false.
            case MEIFWA:  return MEIFWA.contains(ability) || WITCH.contains(ability)
                               || WARLOCK.contains(ability) || TOGGLES.contains(ability);
            case WITCH:   return WITCH.contains(ability) || TOGGLES.contains(ability);
            case WARLOCK: return WARLOCK.contains(ability) || TOGGLES.contains(ability);
            default:      return false;
        }
    }

    /** No ability has a cooldown. */
    public static int cooldown(String ability) {
        // Returns zero for every name, including null or unknown ones.
        return 0;
    }
}
