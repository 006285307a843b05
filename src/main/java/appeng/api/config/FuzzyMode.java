/*
 * Fuzzy comparison modes for fuzzyComparison and findFuzzy; IGNORE_ALL is the only one.
 */
package appeng.api.config;

public enum FuzzyMode
{
    IGNORE_ALL
}
