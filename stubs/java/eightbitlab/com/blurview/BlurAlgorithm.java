// Stand-in for the BlurView library (com.github.Dimezis:BlurView, served only from JitPack):
// the blur algorithm a BlurView is set up with.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
