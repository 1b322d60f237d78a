/*
 * Holds two public arrays of raw int identifiers, named for attributes (37 entries) and styles (10
 * entries). The final modifier fixes only the array references; any code can still reassign
 * individual elements.
 */
package app.util2;

public final class ResourceIds {

  /**
   * Entries in both arrays are kept in ascending numeric order.
   */
  public static final int[] attrIds = {
      2130903095,
      2130903096,
      2130903297,
      2130903298,
      2130903299,
      2130903300,
      2130903301,
      2130903302,
      2130903303,
      2130903304,
      2130903305,
      2130903306,
      2130903307,
      2130903308,
      2130903309,
      2130903310,
      2130903311,
      2130903312,
      2130903313,
      2130903314,
      2130903315,
      2130903316,
      2130903317,
      2130903318,
      2130903319,
      2130903320,
      2130903321,
      2130903322,
      2130903323,
      2130903324,
      2130903325,
      2130903326,
      2130903327,
      2130903328,
      2130903436,
      2130903475,
      2130903508
  };

  public static final int[] styleIds = {
      2130903419,
      2130903420,
      2130903424,
      2130903425,
      2130903426,
      2130903427,
      2130903428,
      2130903429,
      2130903430,
      2130903431
  };
}
