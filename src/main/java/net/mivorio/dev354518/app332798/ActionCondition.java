package net.mivorio.dev354518.app332798;

/**
 * A check made before an action is offered.
 */
interface ActionCondition {

  /**
   * @return True if the action can go ahead
   */
  boolean canPerform();
}
