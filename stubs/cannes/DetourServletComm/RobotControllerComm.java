// Stand-in for the robot controller link, which is not rebuilt: the model only creates it and
// never calls it, so it is an empty class.
package cannes.DetourServletComm;

public class RobotControllerComm
{
}
